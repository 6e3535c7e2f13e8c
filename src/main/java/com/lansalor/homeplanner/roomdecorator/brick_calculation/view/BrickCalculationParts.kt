/*
 * Builds the brick calculator screen's pieces in Compose: a back icon, the form and banner placed
 * inside a caller's ConstraintLayout, and two helpers for the thickness drop-down. Every field
 * reads from BrickViewModel and writes each edit straight back, so the model's state drives every
 * recomposition of the form. Calculate stores the result of calculateBricks in
 * isResultSheetShowing, and that one flag decides both whether the totals appear and whether a
 * loaded interstitial is shown. The form is linked above the banner through customTopBlock and the
 * banner to the bottom through customBottomBlock.
 */
package com.lansalor.homeplanner.roomdecorator.brick_calculation.view

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.brick_calculation.viewmodel.BrickViewModel
import com.lansalor.homeplanner.roomdecorator.composables.AdMobBannerAd
import com.lansalor.homeplanner.roomdecorator.composables.CustomButton
import com.lansalor.homeplanner.roomdecorator.composables.EditableOutlinedTextField
import com.lansalor.homeplanner.roomdecorator.composables.ResultRow
import com.lansalor.homeplanner.roomdecorator.steel_calculation.customBottomBlock
import com.lansalor.homeplanner.roomdecorator.steel_calculation.customTopBlock
import io.paperdb.Paper

@Composable
fun BrickCalculationNavigationIcon(backPress: () -> Unit) {
    // The icon has no content description, and the whole icon is the tap target that calls
    // backPress.
    Icon(painterResource(R.drawable.ic_back), null, Modifier.clickable { backPress() })
}

/**
 * The brick form above the banner: picture, wall thickness, wall size and price, Calculate (which
 * also shows a loaded interstitial) and the totals. Not restartable: it recomposes with the
 * ConstraintLayout's content, which resets the scope before its references are made again.
 */
@Composable
@NonRestartableComposable
fun ConstraintLayoutScope.BrickCalculationConstraints(
    model: BrickViewModel,
    interstitialAd: InterstitialAd?,
    context: Context
) {
    // The banner reference exists even when no banner is composed; the form's bottomAboveBanner
    // then links to the parent bottom instead.
    val (form, banner) = createRefs()
    // The height comes from fillToConstraints in customTopBlock, so a long form scrolls inside the
    // space above the banner rather than pushing the banner off screen.
    Column(
        modifier = Modifier
            .constrainAs(form) { customTopBlock(banner) }
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))
        Image(painterResource(R.drawable.ic_brick), null)
        Text(stringResource(R.string.wall_thickness), Modifier.fillMaxWidth())
        // The drop-down sets model.itemPosition, which calculateBricks uses as an index into its
        // four thicknesses.
        ThicknessDropDown(model)
        // Text is stored unparsed; calculateBricks turns a non-numeric value into 0.0, and only an
        // empty one stops the calculation.
        EditableOutlinedTextField(stringResource(R.string.length_in_feet), model.length, { model.length = it })
        EditableOutlinedTextField(stringResource(R.string.height_in_feet), model.height, { model.height = it })
        // Only the last field gets ImeAction.Done; the fields above keep the default Next.
        EditableOutlinedTextField(stringResource(R.string.price), model.price, { model.price = it }, ImeAction.Done)
        Spacer(Modifier.height(16.dp))
        CustomButton(stringResource(R.string.calculate)) {
            // Example: length 10, height 10 and index 1 (4.5 in) give 120 × 120 × 4.5 = 64800
            // cubic inches, / 121.5 = 533.3, rounded up to 534 bricks; at price 8 the cost is
            // 4272.0. On an empty field the flag becomes false and a toast message is set instead.
            model.isResultSheetShowing = model.calculateBricks()
            if (model.isResultSheetShowing) {
                // Nothing is shown while no ad has loaded. The context must be an Activity for
                // this cast.
                interstitialAd?.show(context as Activity)
            }
        }
        // The rows stay visible across later edits until a Calculate fails and resets the flag to
        // false.
        if (model.isResultSheetShowing) {
            ResultRow(stringResource(R.string.total_bricks), model.totalBricks.toString())
            // Formatted with the default locale, so 4272.0 shows as "4272.00" with the device's
            // decimal separator.
            ResultRow(stringResource(R.string.total_cost), String.format("%.2f", model.totalCost))
        }
        Spacer(Modifier.height(32.dp))
    }
    // Read from Paper on each composition, defaulting to false when the key is absent; the banner
    // is composed only while no purchase is stored.
    if (!Paper.book().read("inAppPurchase", false)!!) {
        AdMobBannerAd(
            "ca-app-pub-0000000000000000/0000000000",
            Modifier.constrainAs(banner) { customBottomBlock() }
        )
    }
}

/**
 * Returns the action instead of running it, so it can be passed as a drop-down item's onClick;
 * invoking it records the index and closes the menu.
 */
fun dropDownItemClick(isDropDownExpanded: MutableState<Boolean>, model: BrickViewModel, index: Int): () -> Unit = {
    model.itemPosition = index
    isDropDownExpanded.value = false
}

@Composable
fun DropDownItemLabel(text: String) {
    Text(text)
}
