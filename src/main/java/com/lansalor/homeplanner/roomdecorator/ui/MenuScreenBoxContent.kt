/*
 * Lays out the menu body as a full-height column: menu items on top, a weighted spacer, then a
 * banner ad only while the stored purchase flag is false. The interstitial state read on each tap
 * is the one filled by the ad-loaded callback. It is also handed to the dismiss callback.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.composables.AdMobBannerAd
import com.lansalor.homeplanner.roomdecorator.menu.MenuViewModel
import io.paperdb.Paper

/**
 * Tapping a menu item passes its route. If an interstitial is ready, it is shown and navigation is
 * left to AdDismissCallback. Otherwise navigation happens immediately.
 */
@Composable
fun BoxScope.MenuScreenBoxContent(
    interstitialAdState: MutableState<InterstitialAd?>,
    context: Context,
    menuViewModel: MenuViewModel,
    navigateTo: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {

        MenuScreenContent {
            // Read when the tap happens, not during composition, so an ad that finishes loading
            // after the screen appears is still used.
            val interstitialAd = interstitialAdState.value
            if (interstitialAd != null) {
                interstitialAd.show(context as Activity)
                interstitialAd.setFullScreenContentCallback(
                    AdDismissCallback(
                        menuViewModel,
                        navigateTo,
                        it,
                        interstitialAdState,
                    )
                )
            } else {
                navigateTo.invoke(it)
            }
        }

        // Weight 1f takes all leftover height, which pushes the banner to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))


        // Defaults to false when the key was never written, so the banner shows until a purchase
        // is recorded.
        val isPremium = Paper.book().read("inAppPurchase", false)!!
        if (!isPremium) {
            AdMobBannerAd("ca-app-pub-0000000000000000/0000000000")
        }

    }
}
