/*
 * Covers the start and the main menu while the app is unpaid. It checks the splash and then the
 * menu, the single premium offer made from the splash, and the eight entries with one banner and
 * interstitial loads. It also checks what the premium icon and Create Design start, and the
 * drawer's store links with a browser fallback. Most tests drain the starts of the launch before
 * acting, so single() sees only the start their action causes.
 */
package com.lansalor.homeplanner.roomdecorator

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import com.lansalor.homeplanner.roomdecorator.get_premium.GetPremiumScreen
import com.lansalor.homeplanner.roomdecorator.ui.CreateDesignScreen
import com.lansalor.homeplanner.roomdecorator.utils.Constant
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class StartAndMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * With hasClickAction this matches the premium icon; fetchSemanticsNode and performClick need
     * exactly one node to match.
     */
    private val hasNoLabel = SemanticsMatcher("has no text or description") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    private val menuTitles = listOf(
        "Create Design", "Interior", "2D Templates", "3D Templates",
        "Brick Calculator", "Steel Calculator", "Paint Estimation", "My Creation"
    )

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startShowsSplashThenMenuAndOffersPremiumOnceWhileUnpaid() {
        // With the clock held, only the splash is showing 500 ms in.
        compose.mainClock.autoAdvance = false
        launchApp()
        compose.mainClock.advanceTimeBy(500)
        assertTrue(compose.texts().contains("House Plan App"))
        assertFalse(compose.texts().contains("Create Design"))
        compose.mainClock.autoAdvance = true
        compose.passSplash()

        compose.onNodeWithText("Create Design").assertExists()
        // Back from the premium offer, the menu is drawn whole, not half faded.
        val icon = compose.onNode(hasClickAction() and hasNoLabel).fetchSemanticsNode().boundsInRoot
        // The same spot, 2 rows below the top centre, is read from the drawable and from the
        // captured screen; the two match only if nothing is blended over the icon.
        val premiumColour = BitmapFactory.decodeResource(app.resources, R.drawable.ic_premium).let { it.getPixel(it.width / 2, 2) }
        assertEquals(premiumColour, compose.onRoot().captureToImage().asAndroidBitmap().getPixel(icon.center.x.toInt(), icon.top.toInt() + 2))
        // No store here: billing answers unavailable and nothing is recorded as bought.
        assertFalse(Paper.book().contains("inAppPurchase"))
        // No drain here, so every start since launch is listed, and the only premium start carries
        // isFromSplash.
        val premium = startedActivities().filter { it.component?.className == GetPremiumScreen::class.java.name }
        assertEquals(listOf(Constant.isFromSplash), premium.map { it.getStringExtra(Constant.isFrom) })
    }

    @Test
    fun menuListsTheEightEntriesWithBannerAndOpensPremiumFromTheAppBar() {
        val scenario = launchApp()
        compose.passSplash()
        startedActivities()

        val texts = compose.texts()
        // Other texts do not matter, but the eight titles must appear once each and in this order.
        assertEquals(menuTitles, texts.filter { it in menuTitles })
        compose.onNodeWithText("House Plan App").assertExists()
        // One banner on the menu, and at least one interstitial load logged.
        assertEquals(1, scenario.activity().adViews().size)
        assertTrue(interstitialRequests() > 0)

        compose.onNode(hasClickAction() and hasNoLabel).performClick()
        val opened = startedActivities().single()
        assertEquals(GetPremiumScreen::class.java.name, opened.component?.className)
        assertEquals(Constant.isFromHome, opened.getStringExtra(Constant.isFrom))

        compose.onNodeWithText("Create Design").performClick()
        assertEquals(CreateDesignScreen::class.java.name, startedActivities().single().component?.className)

        // Back on the menu leaves the app; the splash is not under it.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
    }

    @Test
    fun drawerOpensTheStoreForRateAppAndOurOtherApps() {
        val scenario = launchApp()
        compose.passSplash()
        startedActivities()

        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Rate App").performClick()
        compose.waitForIdle()
        val rate = startedActivities().first { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, rate.dataString)

        // Back is pressed before the drawer is opened again.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Our Other Apps").performClick()
        compose.waitForIdle()
        assertEquals("market://search?q=pub:Sample+Studio", startedActivities().first { it.action == Intent.ACTION_VIEW }.dataString)

        // Without a store app, Rate App opens the listing in the browser.
        val web = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID
        // With checkActivities on, an intent that no activity resolves fails instead of being
        // recorded. Only the web URL gets a resolver, so the market intent fails and the app opens
        // the browser link instead.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Rate App").performClick()
        compose.waitForIdle()
        // single() works because the failed market intent was not recorded.
        assertEquals(web, startedActivities().single().dataString)
    }
}
