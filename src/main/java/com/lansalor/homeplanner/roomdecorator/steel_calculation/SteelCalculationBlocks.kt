/*
 * Supplies ConstraintLayout helpers used by the calculator and detail screens, plus handler
 * objects for the steel form. customTopBlock and customBottomBlock split a layout into a content
 * region with a banner pinned beneath it. Each change handler writes one SteelViewModel field, and
 * CalculateClickHandler runs calculateSteel and then shows an interstitial on success.
 */
package com.lansalor.homeplanner.roomdecorator.steel_calculation

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.composables.bottomAboveBanner

/**
 * The form sits at the top, above the banner.
 */
fun ConstrainScope.customTopBlock(banner: ConstrainedLayoutReference) {
    // With top and bottom both linked, the block spans from the parent top to the banner, or to
    // the parent bottom when no banner is shown.
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottomAboveBanner(banner)
    // Without this, the block would take its content's height and be centered between its links
    // instead of filling them.
    height = Dimension.fillToConstraints
}

/**
 * The banner sits at the bottom.
 */
fun ConstrainScope.customBottomBlock() {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Implementing the function type lets an instance be passed directly wherever an onValueChange of
 * (String) -> Unit is expected.
 */
class LengthChangeHandler(private val viewModel: SteelViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.length = value
    }
}

class DiameterChangeHandler(private val viewModel: SteelViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.diameter = value
    }
}

class PriceChangeHandler(private val viewModel: SteelViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.price = value
    }
}

/**
 * Calculates; on success shows the result card and a loaded interstitial.
 */
class CalculateClickHandler(
    private val scope: ColumnScope,
    private val interstitialAd: MutableState<InterstitialAd?>,
    private val context: Context,
    private val viewModel: SteelViewModel,
) : () -> Unit {
    override fun invoke() {
        // A failed calculation sets the flag back to false, which hides the results and skips the
        // ad.
        viewModel.isResultSheetShowing = viewModel.calculateSteel()
        if (viewModel.isResultSheetShowing) {
            interstitialAd.value?.show(context as Activity)
        }
    }
}
