/*
 * Lays out a two-column lazy grid of rooms and an optional banner ad inside a ConstraintLayout,
 * driving the Compose composer directly. invoke() records the scope's helper hash, resets the
 * scope, creates refs for the grid and banner, and remembers the grid's constraint lambda keyed on
 * the banner ref. It then emits the grid and, unless a purchase flag stored with Paper is true,
 * the banner. Replace groups must open and close in matching pairs, and onHelpersChanged runs when
 * the helper hash differs after the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lansalor.homeplanner.roomdecorator.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.composables.AdMobBannerAd
import io.paperdb.Paper

class SubMenuConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val itemList: List<Room>?,
    private val interstitialAdState: MutableState<InterstitialAd?>,
    private val context: Context,
    private val navigateTo: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        val composer = currentComposer
        // Skip when nothing changed and the composer allows skipping
        if (!(((changedFlags and 11) xor 2) == 0 && composer.skipping)) {
            // Captured before reset so the comparison at the end can detect changed helpers.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()

            composer.startReplaceGroup(-827279938)

            val (gridId, bannerId) = scope.createRefs()

            val modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )

            composer.startReplaceGroup(-827279700)
            val bannerChanged = composer.changed(bannerId)
            // The lambda is rebuilt only when bannerId changed or the slot is still empty;
            // otherwise the stored one is reused.
            var gridConstraints = composer.rememberedValue()

            if (bannerChanged || gridConstraints == Composer.Empty) {
                gridConstraints = SubMenuConstrainLambda(bannerId)
                composer.updateRememberedValue(gridConstraints)
            }
            composer.endReplaceGroup()

            val finalModifier = with(scope) {
                // rememberedValue returns an untyped value, so the cast restores the constraint
                // lambda type.
                modifier.constrainAs(gridId, gridConstraints as ConstrainScope.() -> Unit)
            }
                .fillMaxHeight()

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = finalModifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = SubMenuGridContent(itemList, interstitialAdState, context, navigateTo)
            )

            composer.startReplaceGroup(-472487180)
            // A missing flag reads as false, so the banner shows by default.
            val inAppPurchase = Paper.book().read<Boolean>("inAppPurchase", false)!!
            
            if (!inAppPurchase) {
                AdMobBannerAd(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    with(scope) { Modifier.constrainAs(bannerId, SubMenuBannerConstraint) }.height(54.dp)
                )
            }
            composer.endReplaceGroup()
            // Closes the outer group opened before the refs were created.
            composer.endReplaceGroup()

            if (helpersHashCode != scope.helpersHashCode) {
                onHelpersChanged.invoke()
            }
        } else {
            // Skipping keeps the previously emitted grid and banner unchanged.
            composer.skipToGroupEnd()
        }
    }
}
