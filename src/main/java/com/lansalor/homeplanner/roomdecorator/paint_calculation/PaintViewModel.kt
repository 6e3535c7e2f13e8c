/*
 * Holds the paint form's inputs as Compose text state and turns them into wall area, paint
 * quantity and cost. calculatePaint checks height, width and coverage in that order. On the first
 * missing one it sets toastMessage and returns false. Otherwise it writes all three results as
 * two-decimal strings and returns true. onToastShown clears the message once it has been shown.
 */
package com.lansalor.homeplanner.roomdecorator.paint_calculation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class PaintViewModel : ViewModel() {
     var height by mutableStateOf("")
     var width by mutableStateOf("")
     var subtractArea by mutableStateOf("0")
     var noOfCoats by mutableStateOf("1")
     var coveringArea by mutableStateOf("")
     var price by mutableStateOf("")


    var totalArea by mutableStateOf("")
    var totalPaint by mutableStateOf("")
    var totalCost by mutableStateOf("")
    var toastMessage: String? by mutableStateOf(null)
    fun calculatePaint(): Boolean {

        if (height.isEmpty()) {
            toastMessage = "Please enter height"
            return false
        }
        if (width.isEmpty()) {
            toastMessage = "Please enter width"
            return false
        }
        // Coverage is the divisor below, so blank, unparsable or zero text is rejected here.
        // Height and width only need to be non-empty, so unparsable text there becomes 0.0 in the
        // next lines.
        if(coveringArea.isEmpty() ||(coveringArea.toDoubleOrNull() ?: 0.0)==0.0){
            toastMessage = "Please enter coveringArea"
            return false
        }
        val h = height.toDoubleOrNull() ?: 0.0
        val w = width.toDoubleOrNull() ?: 0.0
        val s = subtractArea.toDoubleOrNull() ?: 0.0
        val n = noOfCoats.toDoubleOrNull() ?: 0.0
        val c = coveringArea.toDoubleOrNull() ?: 0.0
        val p = price.toDoubleOrNull() ?: 0.0

        // Decimal maths throughout: 10 x 12 - 20 = 100 area, and 100 / 30 * 2 gives 6.67 paint.
        val area = h * w - s
        val paint = area/c*n
        // Price scales the paint quantity: at price 5, the 6.67 paint from the example costs
        // 33.33.
        val cost = p*paint
        totalArea = String.format("%.2f", area)
        totalPaint = String.format("%.2f", paint)
        totalCost = String.format("%.2f", cost)
        println("Total Area: $area")
        println("Total Paint: $paint")
        println("Total Cost: $totalCost")
        return true
    }
    fun onToastShown() {
        toastMessage = null
    }
}
