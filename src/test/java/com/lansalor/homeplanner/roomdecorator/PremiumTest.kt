/*
 * Checks the premium offer screen and what a recorded purchase turns off. The purchase flag is
 * kept in Paper under inAppPurchase. The first test shows the purchase flow leaves it unset. The
 * second writes it before launch, then walks the calculators, Interior and Create Design and finds
 * no banner, no interstitial request and no offer. The After hook deletes the key, so a purchase
 * set by one test does not carry into the next.
 */
package com.lansalor.homeplanner.roomdecorator

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lansalor.homeplanner.roomdecorator.get_premium.GetPremiumScreen
import com.lansalor.homeplanner.roomdecorator.ui.CreateDesignScreen
import com.lansalor.homeplanner.roomdecorator.utils.Constant
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class PremiumTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun forgetPurchase() {
        Paper.book().delete("inAppPurchase")
    }

    // The purchase button pulses without end; frames run only when the test moves the clock.
    private fun premiumScreenFrom(isFrom: String) = ShadowChoreographer.setPaused(true).let { Robolectric.buildActivity(
        GetPremiumScreen::class.java,
        android.content.Intent(app, GetPremiumScreen::class.java).putExtra(Constant.isFrom, isFrom)
    ).setup() }

    @Test
    fun premiumScreenShowsItsFeaturesAndThePurchaseFlowLeavesTheAppUnpaid() {
        // Opened as if from the home menu; setup brings it to resumed while frames stay paused.
        val controller = premiumScreenFrom(Constant.isFromHome)
        val screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val features = listOf(R.id.tv_premium_features_desc1, R.id.tv_premium_features_desc2,
            R.id.tv_premium_features_desc3, R.id.tv_premium_features_desc4)
            .map { screen.findViewById<android.widget.TextView>(it).text.toString() }
        assertEquals(listOf("Remove all ads", "All templates unlocked", "Unlimited designs", "All calculators without breaks"), features)

        // Next starts the purchase flow; with no store available it records nothing.
        screen.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Paper.book().contains("inAppPurchase"))
        assertEquals("$4.99", screen.findViewById<android.widget.TextView>(R.id.formattedPrice).text.toString())

        screen.findViewById<View>(R.id.close).performClick()
        assertTrue(screen.isFinishing)
        // The first screen is torn down before a second one is built as if from the splash, and
        // that one must close too.
        controller.pause().stop().destroy()

        val fromSplash = premiumScreenFrom(Constant.isFromSplash).get()
        shadowOf(Looper.getMainLooper()).idle()
        fromSplash.findViewById<View>(R.id.close).performClick()
        assertTrue(fromSplash.isFinishing)
    }

    @Test
    fun aRecordedPurchaseRemovesBannersAndInterstitialsEverywhere() {
        // Paper is initialised with a context so the book can be written before the app launches.
        Paper.init(app)
        Paper.book().write("inAppPurchase", true)
        val scenario = launchApp()
        compose.passSplash()
        val activity = scenario.activity()
        // With the flag set, the splash opens no offer.
        assertTrue(startedActivities().none { it.component?.className == GetPremiumScreen::class.java.name })
        assertEquals(0, interstitialRequests())
        assertTrue(activity.adViews().isEmpty())

        // Back leaves each calculator and returns to the menu for the next entry.
        for (entry in listOf("Brick Calculator", "Steel Calculator", "Paint Estimation")) {
            compose.onNodeWithText(entry).performClick()
            compose.waitForIdle()
            compose.onNodeWithText("Calculate").assertIsDisplayed()
            assertTrue(activity.adViews().isEmpty())
            activity.onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
        }

        compose.onNodeWithText("Interior").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Kitchen").assertIsDisplayed()
        assertTrue(activity.adViews().isEmpty())
        compose.onNodeWithText("Kitchen").performClick()
        compose.waitForIdle()
        // Pictures are the clickable nodes with an empty description; the first one opens a detail
        // view, which is found by its back icon.
        compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("back").assertExists()
        assertTrue(activity.adViews().isEmpty())
        assertEquals(0, interstitialRequests())

        // Built directly with no intent; its banner container stays empty.
        val design = Robolectric.buildActivity(CreateDesignScreen::class.java).setup().get()
        assertEquals(0, design.binding.adViewContainer.childCount)
    }
}
