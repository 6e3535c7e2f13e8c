/*
 * Builds the paint estimation screen over PaintViewModel. Six fields write straight into the
 * model, Calculate calls calculatePaint, and three result rows appear once totalArea holds text.
 * Toast messages set by the model are shown by an effect keyed on the message and then cleared
 * through onToastShown. When no purchase is stored, the screen requests an interstitial into
 * remembered state and composes a banner below the form; after a purchase, it shows neither ad.
 */
package com.lansalor.homeplanner.roomdecorator.paint_calculation

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AdMobBannerAd
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import com.lansalor.homeplanner.roomdecorator.composables.CustomButton
import com.lansalor.homeplanner.roomdecorator.composables.EditableOutlinedTextField
import com.lansalor.homeplanner.roomdecorator.composables.LoadInterstitialAd
import com.lansalor.homeplanner.roomdecorator.composables.ResultRow
import com.lansalor.homeplanner.roomdecorator.steel_calculation.customBottomBlock
import com.lansalor.homeplanner.roomdecorator.steel_calculation.customTopBlock
import com.lansalor.homeplanner.roomdecorator.utils.showToast
import io.paperdb.Paper

/**
 * The paint estimation form over PaintViewModel, built like the steel screen.
 */
@Composable
fun PaintCalculation(onBack: () -> Unit, viewModel: PaintViewModel = viewModel()) {
    // This context is used both for the toast and as the Activity that shows the interstitial.
    val context = LocalContext.current
    // The effect is keyed on the message, so each distinct text is shown once. Clearing it with
    // onToastShown removes the effect from composition, so the same text set again later starts a
    // new effect.
    viewModel.toastMessage?.let { message ->
        LaunchedEffect(message) {
            showToast(context, message)
            viewModel.onToastShown()
        }
    }
    // Remembered, so a loaded ad survives recomposition; it stays null until LoadInterstitialAd's
    // callback fires, and it stays null for premium users.
    val ad = remember { mutableStateOf<InterstitialAd?>(null) }
    // Read on every composition, defaulting to false when the key is absent; both the interstitial
    // and the banner follow this one value.
    val isPremium = Paper.book().read("inAppPurchase", false)!!
    if (!isPremium) {
        // LoadInterstitialAd's effect is keyed on Unit, so the ad is requested once while this
        // call stays in composition.
        LoadInterstitialAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") { ad.value = it }
    }
    BaseScaffold(topBar = {
        AppBar(stringResource(R.string.paint_estimation), {
            Icon(painterResource(R.drawable.ic_back), null, Modifier.clickable { onBack() })
        })
    }) {
        // Filling the scaffold content gives customTopBlock's fillToConstraints height a bounded
        // space to fill.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The banner reference is created even for premium users; customTopBlock then links
            // the form's bottom to the parent.
            val (form, banner) = createRefs()
            Column(
                modifier = Modifier
                    .constrainAs(form) { customTopBlock(banner) }
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(16.dp))
                Image(painterResource(R.drawable.ic_paint), null)
                EditableOutlinedTextField(stringResource(R.string.height_in_feet), viewModel.height, { viewModel.height = it })
                EditableOutlinedTextField(stringResource(R.string.width_in_feet), viewModel.width, { viewModel.width = it })
                EditableOutlinedTextField(stringResource(R.string.subtract_area_in_feet), viewModel.subtractArea, { viewModel.subtractArea = it })
                EditableOutlinedTextField(stringResource(R.string.no_of_coats), viewModel.noOfCoats, { viewModel.noOfCoats = it })
                EditableOutlinedTextField(stringResource(R.string.covering_area_in_feet), viewModel.coveringArea, { viewModel.coveringArea = it })
                EditableOutlinedTextField(stringResource(R.string.price), viewModel.price, { viewModel.price = it }, ImeAction.Done)
                Spacer(Modifier.height(16.dp))
                CustomButton(stringResource(R.string.calculate)) {
                    // The interstitial is only shown when calculatePaint returns true, and only
                    // once an ad has loaded.
                    if (viewModel.calculatePaint()) {
                        ad.value?.show(context as Activity)
                    }
                }
                // All three rows hang on totalArea alone, so they appear and disappear together.
                if (viewModel.totalArea.isNotEmpty()) {
                    ResultRow(stringResource(R.string.total_area), viewModel.totalArea)
                    ResultRow(stringResource(R.string.total_paint), viewModel.totalPaint)
                    ResultRow(stringResource(R.string.total_cost), viewModel.totalCost)
                }
                Spacer(Modifier.height(32.dp))
            }
            // The banner is pinned to the bottom by customBottomBlock and is left out for premium
            // users.
            if (!isPremium) {
                AdMobBannerAd(
                    "ca-app-pub-0000000000000000/0000000000",
                    Modifier.constrainAs(banner) { customBottomBlock() }
                )
            }
        }
    }
}
