/*
 * Returns the detail picture's behaviour as lambdas. One constrains the picture above the banner
 * at full width. The other turns transform gestures into scale and offset state.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.lansalor.homeplanner.roomdecorator.steel_calculation.customTopBlock

/**
 * The picture fills the space above the banner.
 */
fun detailScreenConstrainBlock(admob: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    customTopBlock(admob)
    width = Dimension.fillToConstraints
}

/**
 * Pinch to zoom, drag to pan.
 */
fun detailScreenPointerBlock(
    scale: MutableState<Float>,
    offset: MutableState<Offset>
): suspend PointerInputScope.() -> Unit = {
    detectTransformGestures { _, pan, zoom, _ ->
        scale.value *= zoom
        // Zoom multiplies, so pinches compound: 2 and then 1.5 give a scale of 3. Pan adds up in
        // pixels, and neither value is clamped.
        offset.value += pan
    }
}
