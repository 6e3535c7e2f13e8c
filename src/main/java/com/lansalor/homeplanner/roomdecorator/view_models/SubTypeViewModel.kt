/*
 * Keeps a counter and an ad-loaded flag for a screen in Compose mutable state, so composables
 * reading them recompose when they change.
 */
package com.lansalor.homeplanner.roomdecorator.view_models

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SubTypeViewModel : ViewModel() {
    private val counterState = mutableStateOf(0)
    var counter: Int
        get() = counterState.value
        set(value) {
            counterState.value = value
        }

    /**
     * Updates through the setter, so the change reaches counterState and is observed.
     */
    fun incrementCounter() {
        counter++
    }

    /**
     * Held in Compose state so the UI reacts when adLoaded flips.
     */
    private val adLoadedState = mutableStateOf(false)
    var adLoaded: Boolean
        get() = adLoadedState.value
        set(value) {
            adLoadedState.value = value
        }
}
