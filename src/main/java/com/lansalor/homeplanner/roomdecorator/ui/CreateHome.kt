package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold

@Composable
fun CreateHomeScreen() {
    // Position of the size slider, held within 0 to 100 by that slider's valueRange and starting
    // at 0.
    val sizeSeekBarValue = remember { mutableStateOf(0f) }
    // Position of the rotation slider, in the range 0 to 360 and starting at 0; for example,
    // dragging the thumb halfway stores 180f.
    val rotationSeekBarValue = remember { mutableStateOf(0f) }
    // Drawable resource id of the image tapped most recently, or null until an image is tapped;
    // each later tap overwrites it.
    val selectedImage = remember { mutableStateOf<Int?>(null) }

    // Drawable ids shown in the picker row, in this order; because the list is not wrapped in
    // remember, it is rebuilt on every recomposition.
    val imageList = listOf(
        R.drawable.ic_l_shape,
        R.drawable.ic_bed,
        R.drawable.ic_chair,
        R.drawable.ic_cabnet,
        R.drawable.ic_door,
        R.drawable.ic_grass,
        R.drawable.ic_machine,
        R.drawable.ic_sofa,
        R.drawable.ic_stairs,
        R.drawable.ic_t_shape,
        R.drawable.ic_table_chair,
        R.drawable.ic_tree,
        R.drawable.ic_u_shape,
        R.drawable.ic_window,
        R.drawable.ic_wall
    )

    BaseScaffold(topBar = ComposableSingletons.createHomeTopBar) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this gray box the vertical space the Column has left after its
            // other children. Padding comes before background, so the 16dp vertical margins stay
            // uncolored.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 16.dp)
                    .background(Color.Gray),
                contentAlignment = Alignment.TopStart
            ) {

            }
        }

        // onValueChange writes each new value back into state, which is what moves the thumb;
        // without that write, the slider would keep showing the stored value.
        Slider(
            value = sizeSeekBarValue.value,
            onValueChange = { sizeSeekBarValue.value = it },
            valueRange = 0f..100f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        Slider(
            value = rotationSeekBarValue.value,
            onValueChange = { rotationSeekBarValue.value = it },
            valueRange = 0f..360f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        // The background is applied after both padding modifiers, so the white-to-primary gradient
        // fills only the inset area, shaped with 10dp rounded corners.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.White, colorResource(id = R.color.color_primary))
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            // Each image occupies 100dp, and 8dp of that is padding, leaving 84dp for the drawing.
            // clickable follows the padding, so only that inner 84dp area sets selectedImage.
            items(imageList) { imageRes ->
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .padding(8.dp)
                        .clickable { selectedImage.value = imageRes }
                )
            }
        }
    }
}
