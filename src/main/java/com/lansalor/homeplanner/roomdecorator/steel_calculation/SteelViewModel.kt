/*
 * Turns length, diameter and price text into a steel weight and cost held as Compose state.
 * calculateSteel sets toastMessage and returns false when length or diameter is empty. Otherwise
 * it stores unrounded doubles in totalSteel and totalCost and returns true. onToastShown clears
 * the message.
 */
package com.lansalor.homeplanner.roomdecorator.steel_calculation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class SteelViewModel : ViewModel() {
    var length by mutableStateOf("")
    var diameter by mutableStateOf("")
    var price by mutableStateOf("")

    var toastMessage: String? by mutableStateOf(null)
    var totalSteel by mutableStateOf(0.0)
    var totalCost by mutableStateOf(0.0)
    var isResultSheetShowing by mutableStateOf(false)

    fun calculateSteel(): Boolean {
        if (length.isEmpty()) {
            toastMessage = "Please enter length"
            return false
        }
        if (diameter.isEmpty()) {
            toastMessage = "Please enter diameter"
            return false
        }

        val l = length.toDoubleOrNull() ?: 0.0
        val d = diameter.toDoubleOrNull() ?: 0.0
        // Unparsable text, and an empty price, fall back to 0.0, which gives a zero weight or cost
        // rather than an error.
        val p = price.toDoubleOrNull() ?: 0.0

        // D x D / 162 per metre of rod; the length is converted from feet to metres
        val steel = d * d * (l * 0.3048) / 162

        // For diameter 10 and length 10: 10 x 10 x 3.048 / 162 ≈ 1.88.
        totalSteel = steel
        totalCost = steel * p
        return true
    }

    fun onToastShown() {
        toastMessage = null
    }
}
