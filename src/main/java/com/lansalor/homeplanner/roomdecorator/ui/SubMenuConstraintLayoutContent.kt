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
import io.paperdb.Paper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class SubMenuConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val itemList: List<Room>?,
    private val interstitialAdState: MutableState<InterstitialAd?>,
    private val context: Context,
    private val navigateTo: (String) -> Unit
) {

    /**
     * Compose content lambda for a ConstraintLayout: a two-column item grid, plus a banner ad
     * below it unless a purchase is recorded.
     */
    @Composable
    operator fun invoke() {
        val composer = currentComposer
        val changed = changedFlags
        // Skip when nothing changed and the composer allows skipping
        if (!(((changed and 11) xor 2) == 0 && composer.skipping)) {
            // Captured before reset so the end can tell whether the constraint helpers changed
            // during this pass.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()

            composer.startReplaceGroup(-827279938)

            val references = scope.createRefs()
            val (gridId, bannerId) = references

            val space16 = 16
            val space32 = 32
            
            val modifier = Modifier
                .padding(
                    start = space16.dp,
                    top = space32.dp,
                    end = space16.dp,
                    bottom = space16.dp
                )

            composer.startReplaceGroup(-827279700)
            val changedBool = composer.changed(bannerId)
            val nextTag = composer.rememberedValue()
            
            val matchesEmpty = nextTag == Composer.Empty
            var updatedTag = nextTag
            
            // The constraint lambda is rebuilt only when bannerId changes or nothing is remembered
            // yet, so recompositions reuse the same instance.
            if (changedBool || matchesEmpty) {
                updatedTag = SubMenuConstrainLambda(bannerId)
                composer.updateRememberedValue(updatedTag)
            }
            composer.endReplaceGroup()

            val finalModifier = with(scope) {
                // The grid's constraints depend on bannerId, so the grid is laid out relative to
                // the banner's reference.
                modifier.constrainAs(gridId, updatedTag as ConstrainScope.() -> Unit)
            }
                .fillMaxHeight()

            val arrangement = Arrangement
            val spaceItem = 16
            
            val vertical = arrangement.spacedBy(spaceItem.dp)
            val horizontal = arrangement.spacedBy(spaceItem.dp)
            
            val cells = SubMenuGridContent(
                itemList, interstitialAdState, context, navigateTo
            )
            
            val cols = androidx.compose.foundation.lazy.grid.GridCells.Fixed(2)
            
            LazyVerticalGrid(
                columns = cols,
                modifier = finalModifier,
                verticalArrangement = vertical,
                horizontalArrangement = horizontal, 
                content = cells
            )

            composer.startReplaceGroup(-472487180)
            // A missing key reads as false, so the banner shows until a purchase is stored.
            val inAppPurchase = Paper.book().read<Boolean>("inAppPurchase", false)!!
            
            if (!inAppPurchase) {
                val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                val constrainAd = with(scope) {
                    Modifier.constrainAs(bannerId, SubMenuBannerConstraint)
                }
                    .height(54.dp)
                
                com.lansalor.homeplanner.roomdecorator.composables.AdMobBannerAd(adUnitId, constrainAd)
            }
            composer.endReplaceGroup()
            // Closes the outer group opened before createRefs; the start and end calls must stay
            // paired or group tracking breaks.
            composer.endReplaceGroup()

            val newHelpersHashCode = scope.helpersHashCode
            // Only a change in helpersHashCode triggers onHelpersChanged, so the layout is
            // re-measured only when helpers differ.
            if (helpersHashCode != newHelpersHashCode) {
                onHelpersChanged.invoke()
            }
        } else {
            // Skipped pass: the previous layout is kept without re-running any of the above.
            composer.skipToGroupEnd()
        }
    }
}
