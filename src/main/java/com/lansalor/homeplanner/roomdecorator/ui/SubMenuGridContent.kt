/*
 * Provides function objects for the sub-menu screen. One fills a lazy grid with RoomCard cells,
 * and each cell shows a loaded interstitial before navigating by room name. The other two place
 * the grid above the banner and pin the banner to the bottom.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.steel_calculation.customBottomBlock
import com.lansalor.homeplanner.roomdecorator.steel_calculation.customTopBlock

/**
 * The sub-menu grid's items: one RoomCard a category.
 */
internal class SubMenuGridContent(
    private val itemList: List<Room>?,
    private val interstitialAdState: MutableState<InterstitialAd?>,
    private val context: Context,
    private val navigateTo: (String) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // A null list gives an empty grid through orEmpty.
        scope.items(itemList.orEmpty()) { room ->
            RoomCard(room) {
                // With the as? cast, a context that is not an Activity skips the ad but still
                // navigates.
                val activity = context as? Activity
                if (activity != null) {
                    interstitialAdState.value?.show(activity)
                }
                // Navigation runs whether or not an ad was shown, and the route is the room's
                // name.
                navigateTo(room.name)
            }
        }
    }
}

/**
 * The grid fills the space above the banner.
 */
internal class SubMenuConstrainLambda(private val bannerId: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Delegates to customTopBlock, so the grid fills the space above the banner, or down to the
     * parent bottom when no banner is shown.
     */
    override fun invoke(scope: ConstrainScope) = scope.customTopBlock(bannerId)
}

/**
 * The banner sits at the bottom.
 */
internal object SubMenuBannerConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.customBottomBlock()
}
