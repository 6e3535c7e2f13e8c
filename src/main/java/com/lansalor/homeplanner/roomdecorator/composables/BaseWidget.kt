/*
 * Draws a shared screen frame with two drawable images layered behind a Material3 Scaffold that
 * has a transparent container. Callers pass an optional top bar and body content, which lands
 * inside the scaffold's padded area.
 */
package com.lansalor.homeplanner.roomdecorator.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.lansalor.homeplanner.roomdecorator.R

@Composable
fun BaseScaffold(
    topBar: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Box children paint in declaration order, so both images sit beneath the Scaffold, and moving
    // the Scaffold earlier would hide it behind them.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the drawable over the whole Box whatever its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.bg),
            contentDescription = "Logo",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(id = R.drawable.main_bg),
            contentDescription = "Center Circle",
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.Crop
        )
        // The transparent container color keeps the images visible, and paddingValues reserve the
        // top bar's height so content starts below it.
        Scaffold(
            topBar = topBar,
            containerColor = Color.Transparent,
        ) { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}


@Preview
@Composable
fun BaseScaffoldPreview() {
        // With empty slots, the preview shows only the two layered images.
        BaseScaffold(topBar = {}, content = {})
}
