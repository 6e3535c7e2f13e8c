/*
 * Holds a loaded interstitial ad in shared Compose state, so that any code reading that state can
 * show the ad later.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.interstitial.InterstitialAd

class MenuScreenAdLoaded(
    private val interstitialAdState: MutableState<InterstitialAd?>
) : (InterstitialAd) -> Unit {
    override fun invoke(value: InterstitialAd) {
        interstitialAdState.value = value
    }

}
