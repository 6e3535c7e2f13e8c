package com.lansalor.homeplanner.roomdecorator.brick_calculation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlin.math.ceil

/**
 * Holds the brick form as the raw text of each field, kept in Compose state so the screen
 * recomposes on every change.
 */
class BrickViewModel : ViewModel() {
    var length by mutableStateOf("")
    var height by mutableStateOf("")
    var price by mutableStateOf("")

    /**
     * Index into ThicknessDropDown's list of wall thicknesses.
     */
    var itemPosition by mutableStateOf(0)

    /**
     * Null while nothing is waiting to be shown. onToastShown clears it, so a repeated identical
     * message still counts as a new value.
     */
    var toastMessage: String? by mutableStateOf(null)
    var totalBricks by mutableStateOf(0L)
    var totalCost by mutableStateOf(0.0)
    var isResultSheetShowing by mutableStateOf(false)

    /**
     * Returns false with a toast message on the first missing field. Length and height are in
     * feet, the thickness in inches; one brick is 9 x 4.5 x 3 inches.
     */
    fun calculateBricks(): Boolean {
        if (length.isEmpty()) {
            toastMessage = "Please enter length"
            return false
        }
        if (height.isEmpty()) {
            toastMessage = "Please enter height"
            return false
        }
        if (price.isEmpty()) {
            toastMessage = "Please enter price"
            return false
        }
        // Text that is not a number counts as 0. It passes the empty checks above and gives 0
        // bricks and 0 cost, with no message.
        val l = length.toDoubleOrNull() ?: 0.0
        val h = height.toDoubleOrNull() ?: 0.0
        val p = price.toDoubleOrNull() ?: 0.0
        // itemPosition outside 0..3 throws here.
        val thickness = listOf(2.25, 4.5, 9.0, 13.0)[itemPosition]

        val wallVolume = l * 12 * h * 12 * thickness
        // Feet are turned into inches and a partial brick is rounded up. For a 10 ft by 10 ft wall
        // at 9 in, the wall is 120 x 120 x 9 = 129600 cubic inches. Divided by 121.5 per brick,
        // that is 1066.67, so 1067 bricks.
        totalBricks = ceil(wallVolume / (9 * 4.5 * 3)).toLong()
        // Price is per brick: 1067 bricks at 8.5 cost 9069.5.
        totalCost = totalBricks * p
        return true
    }

    fun onToastShown() {
        toastMessage = null
    }
}
