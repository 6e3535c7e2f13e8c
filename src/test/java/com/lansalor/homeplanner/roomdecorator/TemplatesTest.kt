/*
 * Walks the picture screens reached from the menu. Interior and 2D Templates list categories with
 * their picture counts, and 3D Templates lists pictures that open a zoomable detail. My Creation
 * lists what Create Design saved, and Create Home is hosted on its own. Pictures are counted as
 * clickable nodes whose content description is empty, so labelled buttons such as back are not
 * counted.
 */
package com.lansalor.homeplanner.roomdecorator

import android.Manifest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.center
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import com.lansalor.homeplanner.roomdecorator.ui.CreateHomeScreen
import com.lansalor.homeplanner.roomdecorator.ui.CreateDesignScreen
import com.lansalor.homeplanner.roomdecorator.ui.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2600dp")
class TemplatesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val pictures = hasContentDescription("") and hasClickAction()

    private fun openFromMenu(entry: String): ActivityScenario<SplashScreen> {
        val scenario = launchApp()
        compose.passSplash()
        compose.onNodeWithText(entry).performClick()
        compose.waitForIdle()
        return scenario
    }

    private fun pictureCount() = compose.onAllNodes(pictures).fetchSemanticsNodes().size

    @Test
    fun interiorListsSixRoomsEachWithTenPictures() {
        openFromMenu("Interior")
        compose.onNodeWithText("Interior Design").assertExists()
        val rooms = listOf("Bathroom", "Front", "Kitchen", "Lobby", "Rooms", "Lounge")
        assertEquals(rooms, compose.texts().filter { it in rooms })
        // Each room shows its count, 10, as a separate text.
        assertEquals(6, compose.onAllNodesWithText("10").fetchSemanticsNodes().size)

        compose.onNodeWithText("Kitchen").performClick()
        compose.waitForIdle()
        // The room screen's title repeats the room name.
        compose.onNodeWithText("Kitchen").assertExists()
        assertEquals(10, pictureCount())
    }

    @Test
    fun twoDTemplatesListSixPlotSizesEachWithFivePictures() {
        openFromMenu("2D Templates")
        compose.onNodeWithText("2D Template Design").assertExists()
        val sizes = listOf("675 Sq ft", "800 Sq ft", "1150 Sq ft", "1575 Sq ft", "2178 Sq ft", "2722 Sq ft")
        assertEquals(sizes, compose.texts().filter { it in sizes })
        // Each plot size shows 5 as its count.
        assertEquals(6, compose.onAllNodesWithText("5").fetchSemanticsNodes().size)

        compose.onNodeWithText("1150 Sq ft").performClick()
        compose.waitForIdle()
        assertEquals(5, pictureCount())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun threeDTemplatesListTwentyPicturesAndEachOpensAZoomableDetail() {
        val scenario = openFromMenu("3D Templates")
        compose.onNodeWithText("3D Templates").assertExists()
        assertEquals(20, pictureCount())

        compose.onAllNodes(pictures).onFirst().performClick()
        compose.waitForIdle()
        // No node matches once the list gives way to the detail view.
        assertEquals(0, pictureCount())
        val root = scenario.activity().window.decorView
        val before = root.drawToBitmap()
        // The two fingers start 20 px apart about the centre and spread to 400 px apart, a zoom
        // in, so the drawn window must change.
        compose.onRoot().performTouchInput {
            pinch(center - androidx.compose.ui.geometry.Offset(10f, 0f), center - androidx.compose.ui.geometry.Offset(200f, 0f),
                center + androidx.compose.ui.geometry.Offset(10f, 0f), center + androidx.compose.ui.geometry.Offset(200f, 0f))
        }
        compose.waitForIdle()
        assertFalse(before.sameAs(root.drawToBitmap()))

        compose.onNodeWithContentDescription("back").performClick()
        compose.waitForIdle()
        assertEquals(20, pictureCount())
    }

    @Test
    fun myCreationShowsTheSavedDesignsAndOpensOne() {
        // Lets My Creation read the gallery; READ_MEDIA_IMAGES is the permission checked from
        // Tiramisu on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val scenario = openFromMenu("My Creation")
        assertEquals(0, pictureCount())
        // The first launch is closed before saving; the next openFromMenu starts a fresh app,
        // which queries the gallery again.
        scenario.close()

        val design = Robolectric.buildActivity(CreateDesignScreen::class.java).setup().get()
        // The palette is laid out during setup, so item 1 has a view holder; tapping it places an
        // item, so the save below writes one design.
        design.binding.assetsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        design.binding.ivSave.performClick()

        openFromMenu("My Creation")
        assertEquals(1, pictureCount())
        // The saved design opens in a detail view with a back icon and no picture nodes.
        compose.onAllNodes(pictures).onFirst().performClick()
        compose.waitForIdle()
        assertEquals(0, pictureCount())
        compose.onNodeWithContentDescription("back").assertExists()
    }

    @Test
    @Config(qualifiers = "w1700dp-h800dp")
    fun createHomeShowsItsBarTwoSlidersAndFifteenPictures() {
        // No screen links to route create_home; its body is hosted as the NavHost would.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { CreateHomeScreen() }
        compose.waitForIdle()
        compose.onNodeWithText("Create Home").assertExists()
        val sliders = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
        // CreateHomeScreen is the only content, so every slider and clickable node belongs to it;
        // the sliders are the nodes that expose range info.
        assertEquals(2, sliders.fetchSemanticsNodes().size)
        // The back and save icons are the other two clickable nodes.
        assertEquals(17, compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)
    }
}
