/*
 * Lays out a detail screen inside a caller-supplied ConstraintLayout scope: a zoomable image box
 * and, when no purchase flag is stored, an ad banner at the bottom. The box is constrained against
 * the banner's ref, and a pointer gesture block writes the shared scale and offset states. Both
 * image branches read those states. The scope's helpers hash is sampled before the reset and
 * compared at the end so that the caller is told when this pass changed the helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lansalor.homeplanner.roomdecorator.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.lansalor.homeplanner.roomdecorator.composables.AdMobBannerAd
import com.lansalor.homeplanner.roomdecorator.model.ImageParams
import io.paperdb.Paper

@Composable
fun DetailScreenConstraintContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
    model: ImageParams
) {
    // The hash must be read before reset, or the final comparison would only see post-reset state.
    val previousHelpers = scope.helpersHashCode
    scope.reset()
    val (box, admob) = scope.createRefs()

    // Keyed on the admob ref, so the constraint block is rebuilt only when that ref object
    // changes.
    val boxConstraints = remember(admob) {
        detailScreenConstrainBlock(admob)
    }

    // Remembered without keys, so it holds the first scale and offset states passed in. Writes
    // through them still reach the image.
    val transformGestures = remember {
        detailScreenPointerBlock(scale, offset)
    }

    Box(
        modifier = with(scope) { Modifier.constrainAs(box, boxConstraints) }
            .pointerInput(Unit, transformGestures),
        contentAlignment = Alignment.TopStart
    ) {
        // A bundled drawable id of 0 means the image comes from a content uri
        if (model.id == 0) {
            // Loads from the stored uri string. It uses the same transform as the drawable branch,
            // so gestures behave alike for both sources.
            AsyncImage(
                model = Uri.parse(model.uri),
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    ),
                contentDescription = null
            )
        } else {
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    ),
                painter = painterResource(id = model.id),
                contentDescription = null
            )
        }
    }

    // AdMob Banner
    val inAppPurchase: Boolean = Paper.book().read("inAppPurchase", false)
    // The flag defaults to false, so the banner shows whenever the key was never written.
    if (!inAppPurchase) {
        AdMobBannerAd("ca-app-pub-0000000000000000/0000000000", modifier = with(scope) {
            Modifier.constrainAs(admob) { bottom.linkTo(parent.bottom) }
        }
            .height(54.dp))
    }

    // The callback fires only on a changed hash. An unchanged layout never triggers it.
    if (scope.helpersHashCode != previousHelpers) {
        onHelpersChanged()
    }
}
