/*
 * Keeps three values in Compose snapshot state inside a ViewModel, so composables that read them
 * recompose when a value changes.
 */
package com.lansalor.homeplanner.roomdecorator.menu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class MenuViewModel : ViewModel() {
    var adShown by mutableStateOf(false)
    var hasNavigatedToPremium by mutableStateOf(false)
    /**
     * Starts at 1, and incrementCounter raises it by one with no upper bound.
     */
    var counter by mutableStateOf(1)
    fun markAdShown() {
        adShown = true
    }

    fun incrementCounter() {
        counter++
    }
}
