/*
 * Builds the brick calculator screen with Jetpack Compose. BrickCalculationScreen shows any
 * pending toast from BrickViewModel once, loads an interstitial ad only when the stored purchase
 * flag is false, and places the app bar and the constraint-based content inside BaseScaffold. The
 * ad reference lives in remembered state that stays null until the ad loader reports a loaded ad,
 * and BrickCalculationConstraints receives whichever value is current. ThicknessDropDown shows the
 * wall thickness picked by the view model's itemPosition and passes each menu selection's index to
 * dropDownItemClick.
 */
package com.lansalor.homeplanner.roomdecorator.brick_calculation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.brick_calculation.viewmodel.BrickViewModel
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import com.lansalor.homeplanner.roomdecorator.composables.LoadInterstitialAd
import com.lansalor.homeplanner.roomdecorator.utils.showToast
import io.paperdb.Paper

@Composable
fun BrickCalculationScreen(
    navigateTo: (String) -> Unit = {},
    backPress: () -> Unit,
    model: BrickViewModel = viewModel()
) {
    val context = LocalContext.current
    // Held in remembered state so a loaded ad survives recomposition, and setting it recomposes
    // the content that receives it.
    var interstitialAd by remember { mutableStateOf<InterstitialAd?>(null) }
    model.toastMessage?.let { message ->
        LaunchedEffect(message) {
            showToast(context, message)
            model.onToastShown()
        }
    }
    // With the default of false, a missing key counts as not purchased, so the ad is loaded.
    val inAppPurchase = Paper.book().read<Boolean>("inAppPurchase", false)!!
    if(!inAppPurchase){
        // The callback is remembered, so the same lambda instance is passed on every
        // recomposition.
        LoadInterstitialAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", onAdLoaded = remember { { ad: InterstitialAd -> interstitialAd = ad } })
    }
    BaseScaffold(
        topBar = {
            AppBar(
                stringResource(R.string.brick_calculator),
                navigationIcon = { BrickCalculationNavigationIcon(backPress) },
            )
        },
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            BrickCalculationConstraints(model, interstitialAd, context = context)
        }
    }
}

@Composable
fun ThicknessDropDown(model: BrickViewModel) {
    // Expanded state is local to this dropdown and is not kept in the view model.
    val isDropDownExpanded = remember { mutableStateOf(false) }
    // The order here defines the meaning of itemPosition. For example, itemPosition 1 shows "1
    // Brick (4.5 inch)", and any value outside 0..3 would throw when indexed below.
    val list = listOf(
        "Half Brick (2.25 inch)",
        "1 Brick (4.5 inch)",
        "2 Brick (9 inch)",
        "3 Brick (13 inch)"
    )
    Column(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Dropdown Box
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.White,
                            Color.White
                        )
                    ), shape = MaterialTheme.shapes.small
                )
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The whole row is the tap target, so tapping the label or the icon opens
                        // the menu.
                        isDropDownExpanded.value = true
                    }
            ) {
                Text(
                    text = list[model.itemPosition]
                )
                Image(
                    painter = painterResource(R.drawable.ic_drop_down_icon),
                    contentDescription = "DropDown Icon"
                )
            }
            // onDismissRequest closes the menu when the user taps outside it without choosing an
            // item.
            DropdownMenu(
                expanded = isDropDownExpanded.value,
                onDismissRequest = {
                    isDropDownExpanded.value = false
                },
                modifier = Modifier
                    .fillMaxWidth().padding(horizontal = 16.dp)
            ) {
                list.forEachIndexed { index, s ->
                    val onClick = remember(model, index) {
                        dropDownItemClick(isDropDownExpanded, model, index)
                    }
                    DropdownMenuItem(
                        text = { DropDownItemLabel(s) },
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BrickCalculationScreenPreview() {
    // No model is passed, so the preview relies on the default viewModel() to supply a
    // BrickViewModel.
    BrickCalculationScreen(
        navigateTo = {},
        backPress = {}
    )
}
