/*
 * Builds the steel calculator screen. It shows each new toast message held by the view model and
 * reports it as shown. It loads an interstitial ad when the stored purchase flag is unset. It
 * places a back-navigating app bar and a full-size constraint layout inside the shared scaffold.
 */
package com.lansalor.homeplanner.roomdecorator.steel_calculation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import com.lansalor.homeplanner.roomdecorator.composables.LoadInterstitialAd
import com.lansalor.homeplanner.roomdecorator.utils.showToast
import io.paperdb.Paper

@Composable
fun SteelCalculation(
    backPress: () -> Unit = {},
    steelViewModel: SteelViewModel = viewModel()
) {
    val context = LocalContext.current
    steelViewModel.toastMessage?.let { message ->
        LaunchedEffect(message) {
            showToast(context, message)
            steelViewModel.onToastShown()
        }
    }
    // Remembered so a loaded ad survives recomposition; it stays null until the loader callback
    // supplies one.
    val ad = remember { mutableStateOf<InterstitialAd?>(null) }
    // Ads are only loaded for users without the in-app purchase
    if (!Paper.book().read("inAppPurchase", false)) {
        // A missing "inAppPurchase" key reads as false, so ads are loaded.
        LoadInterstitialAd(adUnitID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") { interstitial ->
            ad.value = interstitial
        }
    }
    BaseScaffold(
        topBar = {
            AppBar(
                title = stringResource(R.string.steel_calculator),
                navigationIcon = {
                    Icon(
                        painterResource(R.drawable.ic_back), null, Modifier.clickable { backPress.invoke() }
                    )
                }
            )
        },
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The call's result is itself invoked with () to emit the content, which receives this
            // layout scope and the shared ad state.
            SteelCalculationContent(this, {}, steelViewModel, ad, context)()
        }
    }
}
