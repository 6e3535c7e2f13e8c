/*
 * Builds a steel calculator screen inside a ConstraintLayout scope and is called like a composable
 * function. Three text fields for length, diameter and price pass their edits to SteelViewModel
 * through handler objects. A calculate button hands the view model, the interstitial ad holder and
 * the context to a click handler, and a result card appears while the view model's flag is set.
 * Each call resets the scope, lays out a scrolling top block and an optional bottom banner, then
 * calls onHelpersChanged if helpers changed during the pass. The suppressions let the code reach
 * ConstraintLayoutScope members that are not public, such as helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lansalor.homeplanner.roomdecorator.steel_calculation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AdMobBannerAd
import com.lansalor.homeplanner.roomdecorator.composables.CustomButton
import com.lansalor.homeplanner.roomdecorator.composables.EditableOutlinedTextField
import io.paperdb.Paper

/**
 * Holds everything the screen needs so that invoke() takes no arguments; onHelpersChanged is how
 * the owner of the scope learns that its constraints must be rebuilt.
 */
class SteelCalculationContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val steelViewModel: SteelViewModel,
    private val interstitialAd: MutableState<InterstitialAd?>,
    private val context: Context,
) {

    @Composable
    operator fun invoke() {
        // The hash is captured before reset so that the check at the end compares this pass's
        // helpers with the previous pass; reading it after reset would compare against the cleared
        // state instead.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope first lets createRefs below hand out fresh references on every
        // recomposition rather than piling up references from earlier passes.
        scope.reset()
        with(scope) {
            // Two references are created, top for the scrolling column and bottom for the banner.
            val (top, bottom) = createRefs()
            // The top block's constraints are given in terms of bottom, so the column is placed
            // against that reference even on passes where no banner is composed.
            val topModifier = Modifier.constrainAs(top) {
                customTopBlock(bottom)
            }
            Column(
                modifier = topModifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // itemHeight separates each label from its field, and itemHeight32 pads around the
                // result card.
                val itemHeight = 8.dp
                val itemHeight32 = 32.dp
                Spacer(modifier = Modifier.height(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_steel),
                    contentDescription = "Center Circle",
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(id = R.string.length),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(itemHeight))
                EditableOutlinedTextField(
                    label = stringResource(id = R.string.length_in_feet),
                    value = steelViewModel.length,
                    onValueChange = remember(steelViewModel) { LengthChangeHandler(steelViewModel) },
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.diameter),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(itemHeight))
                EditableOutlinedTextField(
                    label = stringResource(id = R.string.diameter_in_feet),
                    value = steelViewModel.diameter,
                    onValueChange = remember(steelViewModel) { DiameterChangeHandler(steelViewModel) },
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.price),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(itemHeight))
                // Only this last field uses ImeAction.Done; the other fields keep whatever default
                // EditableOutlinedTextField applies.
                EditableOutlinedTextField(
                    label = stringResource(id = R.string.price),
                    value = steelViewModel.price,
                    onValueChange = remember(steelViewModel) { PriceChangeHandler(steelViewModel) },
                    imeAction = ImeAction.Done,
                )
                Spacer(Modifier.height(16.dp))
                // Unlike the field handlers, CalculateClickHandler is not remembered, so a new
                // instance is built on every recomposition; it receives the ColumnScope as this.
                CustomButton(
                    text = stringResource(id = R.string.calculate),
                    onClick = CalculateClickHandler(
                        this,
                        interstitialAd,
                        context,
                        steelViewModel,
                    )
                )
                Spacer(Modifier.height(itemHeight32))
                // The card is composed only while this flag is true, and the totals are read again
                // on each recomposition, so it follows whatever the view model currently holds.
                if (steelViewModel.isResultSheetShowing) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(size = 8.dp)
                            )
                            .border(
                                width = 2.dp,
                                color = Color.Black,
                                shape = RoundedCornerShape(size = 8.dp)
                            )
                            .padding(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(text = stringResource(id = R.string.total_steel))
                            // Formatted to two decimals with the default locale, so the decimal
                            // separator follows device settings, e.g. 12.3456 shows as "12.35 kg".
                            Text(text = "${String.format("%.2f", steelViewModel.totalSteel)} kg")
                        }
                        Divider(
                            modifier = Modifier.padding(vertical = 8.dp),
                            thickness = 1.dp,
                            color = Color.Black,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(text = stringResource(id = R.string.total_cost))
                            // Cost uses the same two-decimal, default-locale formatting as the
                            // steel total but has no unit suffix, so 99.5 shows as "99.50".
                            Text(text = String.format("%.2f", steelViewModel.totalCost))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(itemHeight32))
            }

            // Paper reads the stored flag under the key "inAppPurchase" and falls back to false
            // when nothing has been stored, so the banner shows until the flag is saved as true;
            // the read happens on every recomposition.
            val isInAppPurchasePayed = Paper.book().read("inAppPurchase", false)
            if (!isInAppPurchasePayed) {
                // When the flag is true no banner is composed, and the bottom reference then has
                // no constraints assigned on that pass.
                AdMobBannerAd(
                    adUnitId = "ca-app-pub-0000000000000000/0000000000",
                    modifier = Modifier.constrainAs(bottom) {
                        customBottomBlock()
                    }
                )
            }

            // Helpers added during this pass require the constraints to be rebuilt
            if (scope.helpersHashCode != helpersHashCode) {
                // The owner is told only when the hash differs from the value captured before
                // reset, which avoids asking for a rebuild on passes that leave the helpers
                // unchanged.
                onHelpersChanged()
            }
        }
    }
}
