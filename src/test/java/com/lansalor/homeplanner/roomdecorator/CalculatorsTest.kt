/*
 * Drives the three calculators from the main menu. Each test first presses Calculate with fields
 * missing, then checks the toast and that no result appears. It then fills the fields and compares
 * the shown results with worked values. Fields are found by their label together with a settable
 * text and are cleared before typing, so a later enter replaces one value while the others keep
 * theirs.
 */
package com.lansalor.homeplanner.roomdecorator

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class CalculatorsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun open(entry: String) {
        launchApp()
        compose.passSplash()
        compose.onNodeWithText(entry).performClick()
        compose.waitForIdle()
    }

    private fun enter(vararg fields: Pair<String, String>) {
        for ((label, value) in fields) {
            compose.onNode(hasText(label) and hasSetTextAction()).performTextClearance()
            compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(value)
        }
    }

    private fun calculate() {
        compose.onNodeWithText("Calculate").performClick()
        compose.waitForIdle()
    }

    /** The value beside each result label. */
    private fun results(vararg labels: String): List<String> {
        val texts = compose.texts()
        // Takes the text right after each label in semantics order; for a missing label indexOf
        // gives -1, so the first text on screen would be read.
        return labels.map { texts[texts.indexOf(it) + 1] }
    }

    @Test
    fun brickCalculationRoundsBricksUpForTheChosenThickness() {
        open("Brick Calculator")
        calculate()
        assertEquals("Please enter length", ShadowToast.getTextOfLatestToast())
        assertTrue("Total Bricks" !in compose.texts())

        enter("Length in feet" to "10", "Height in feet" to "10")
        calculate()
        // With length and height filled in, price is the next missing field named.
        assertEquals("Please enter price", ShadowToast.getTextOfLatestToast())

        // Half brick wall: 10 x 10 ft x 2.25 in over 9 x 4.5 x 3 in bricks is 266.7 bricks.
        enter("Price" to "10")
        calculate()
        // 267 bricks at 10 each cost 2670.00.
        assertEquals(listOf("267", "2670.00"), results("Total Bricks", "Total Cost"))

        compose.onNodeWithText("Half Brick (2.25 inch)").performClick()
        // A 9 inch wall is four times as thick: 120 x 120 x 9 cubic inches over 121.5 is 1066.7,
        // rounded up to 1067.
        compose.onNodeWithText("2 Brick (9 inch)").performClick()
        calculate()
        assertEquals(listOf("1067", "10670.00"), results("Total Bricks", "Total Cost"))
    }

    @Test
    fun steelCalculationGivesSteelAndCost() {
        open("Steel Calculator")
        calculate()
        assertEquals("Please enter length", ShadowToast.getTextOfLatestToast())
        enter("Length in feet" to "10")
        calculate()
        assertEquals("Please enter diameter", ShadowToast.getTextOfLatestToast())
        assertTrue("Total Steel" !in compose.texts())

        enter("Diameter in feet" to "12", "Price" to "100")
        calculate()
        // The expected weight is 12 squared over 162 times 3.048, the metres in 10 feet, which is
        // 2.709 kg, shown as 2.71; at 100 it costs 270.93.
        assertEquals(listOf("2.71 kg", "270.93"), results("Total Steel", "Total Cost"))

        // Only the length changes: 10.5 feet is 3.2004 m, which gives 2.8448 kg and a cost of
        // 284.48.
        enter("Length in feet" to "10.5")
        calculate()
        assertEquals(listOf("2.84 kg", "284.48"), results("Total Steel", "Total Cost"))
    }

    @Test
    fun paintEstimationGivesAreaPaintAndCost() {
        open("Paint Estimation")
        calculate()
        assertEquals("Please enter height", ShadowToast.getTextOfLatestToast())
        enter("Height in feet" to "10", "Width in feet" to "12")
        calculate()
        assertEquals("Please enter coveringArea", ShadowToast.getTextOfLatestToast())
        assertTrue("Total Area" !in compose.texts())

        enter("Subtract area in sq feet" to "20", "No. of coats" to "2", "Covering area in sq feet" to "30", "Price" to "5")
        calculate()
        // 10 x 12 less 20 is 100 sq ft; 2 coats at 30 sq ft per unit give 6.67 units, and 6.667 at
        // 5 gives 33.33.
        assertEquals(listOf("100.00", "6.67", "33.33"), results("Total Area", "Total Paint", "Total Cost"))

        // Height 10.5 gives 126 less 20, which is 106; 212 over 30 is 7.07 units, and at 5 the
        // cost is 35.33.
        enter("Height in feet" to "10.5")
        calculate()
        assertEquals(listOf("106.00", "7.07", "35.33"), results("Total Area", "Total Paint", "Total Cost"))
    }
}
