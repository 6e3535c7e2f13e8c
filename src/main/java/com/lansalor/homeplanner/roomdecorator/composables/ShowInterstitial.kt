package com.lansalor.homeplanner.roomdecorator.composables

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// Loads an interstitial ad and shows it as soon as it is loaded
@Composable
fun ShowInterstitialAd(
    onDismiss: () -> Unit,
    onAdNotLoaded: () -> Unit,
) {
    // Must be an Activity at runtime, since show() casts this context to Activity.
    val context = LocalContext.current

    val interstitialAd: MutableState<InterstitialAd?> =
        remember { mutableStateOf(null) }

    // Keyed on Unit, so the ad is requested once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context,"YOUR_INTERSTITIAL_AD_UNIT_ID",adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Storing the ad changes state and triggers the recomposition that attaches
                    // the dismiss callback below.
                    interstitialAd.value = ad

                    // Show as soon as it is loaded
                    interstitialAd.value?.show(context as Activity)
                }

                // The load failed, so onDismiss is never called; onAdNotLoaded is the only signal
                // to move on.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onAdNotLoaded()
                }
            }
        )
    }

    // When the ad is closed, notify the caller
    interstitialAd.value?.fullScreenContentCallback =
        object : FullScreenContentCallback() {
            // Set during recomposition after show() was called, so a dismissal before that
            // recomposition would not reach onDismiss.
            override fun onAdDismissedFullScreenContent() {
                onDismiss()
            }

            // An ad that loaded but could not be shown lets the caller move on as if none loaded.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdNotLoaded()
            }
        }
}
