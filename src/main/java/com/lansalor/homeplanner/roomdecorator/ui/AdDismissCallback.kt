/*
 * Handles the end of a full-screen interstitial ad. Whether the ad is closed or fails to show, the
 * held ad is cleared, the menu view model's counter goes up by one, and navigation goes to the
 * screen given at construction.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.menu.MenuViewModel

class AdDismissCallback(
    private val menuViewModel: MenuViewModel,
    private val navigateTo: (String) -> Unit,
    private val screen: String,
    private val interstitialAd: MutableState<InterstitialAd?>
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Clearing the shared state means later readers of it find no ad once this one is done.
        interstitialAd.value = null
        menuViewModel.incrementCounter()
        navigateTo(screen)
    }

    /**
     * An ad that could not be shown moves on as a closed one does.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) = onAdDismissedFullScreenContent()
}
