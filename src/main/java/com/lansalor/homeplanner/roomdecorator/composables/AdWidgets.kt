package com.lansalor.homeplanner.roomdecorator.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.ui.loadInterstitialAd
import io.paperdb.Paper

/**
 * A banner ad view that requests its ad once, when it is created.
 */
@Composable
fun AdMobBannerAd(adUnitId: String, modifier: Modifier = Modifier) {
    // The factory runs only when the view is created, so a different adUnitId passed later does
    // not reach an existing banner.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            AdView(context).apply {
                setAdSize(AdSize.BANNER)
                this.adUnitId = adUnitId
                loadAd(AdRequest.Builder().build())
            }
        }
    )
}

/**
 * Links the bottom above the banner. A premium user gets no banner, so its reference is never
 * placed; the bottom then goes to the parent's.
 */
fun ConstrainScope.bottomAboveBanner(banner: ConstrainedLayoutReference) {
    // The premium flag is read again here. It must match the check that decides whether the banner
    // reference gets placed.
    bottom.linkTo(if (Paper.book().read("inAppPurchase", false)!!) parent.bottom else banner.top)
}

/**
 * Requests an interstitial once per entry into composition and hands it on when it has loaded.
 */
@Composable
fun LoadInterstitialAd(adUnitID: String, onAdLoaded: (InterstitialAd) -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, so the request is not repeated for a new adUnitID. The onAdLoaded captured at
    // launch is the one that gets called.
    LaunchedEffect(Unit) {
        loadInterstitialAd(context, adUnitID, onAdLoaded)
    }
}
