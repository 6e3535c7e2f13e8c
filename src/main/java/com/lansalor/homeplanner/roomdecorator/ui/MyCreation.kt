/*
 * Shows the device's gallery images in a two-column grid and opens a detail route when one is
 * tapped. MyCreationScreen checks permissions and loads image URIs once, inside a LaunchedEffect,
 * then writes them into remembered state. The grid reads that state, so it recomposes when the
 * list arrives. CreationListItem draws each image as a square, cropped, rounded tile and passes
 * taps back to the screen.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import com.lansalor.homeplanner.roomdecorator.core.detailScreenRoute
import com.lansalor.homeplanner.roomdecorator.model.ImageParams
import com.lansalor.homeplanner.roomdecorator.utils.checkAndRequestPermissions
import com.lansalor.homeplanner.roomdecorator.utils.getImagesFromGallery

@Composable
fun MyCreationScreen(navigateTo:(String)->Unit,backPress:()->Unit) {
    val context = LocalContext.current
    // The as? cast gives null instead of throwing when the context is not a ComponentActivity.
    val activity = LocalContext.current as? ComponentActivity
    val hasPermission = remember { mutableStateOf(false) }
    // Starts empty, so the grid shows nothing until the effect finishes. Assigning a new list is
    // what triggers recomposition.
    val imageUris = remember { mutableStateOf<List<Uri>>(emptyList()) }

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // Without an activity no permission request is possible; the gallery is read directly
        val permissionsGranted = activity == null || checkAndRequestPermissions(context, activity)
        if (permissionsGranted) {
            hasPermission.value = true
            imageUris.value = getImagesFromGallery(context)
            Log.d("Image Size", imageUris.value.size.toString())
        } else {
            // On denial the list keeps its value, which is empty on the first run, so the grid
            // stays blank.
            hasPermission.value = false
        }
    }

    BaseScaffold(topBar =
        {
            AppBar(
                stringResource(R.string.my_creation),
                {
                    Icon(modifier = Modifier.clickable {
                        backPress()
                    }, painter = painterResource(R.drawable.ic_back),
                        contentDescription = null
                    )
                }
            )
        }) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Fixed(2) gives each row two cells, each half the grid's width.
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                // Each tap builds the route from ImageParams, with 0 and the URI as a string.
                items(imageUris.value) { uri ->
                    CreationListItem(uri) { navigateTo(detailScreenRoute(ImageParams(0, uri.toString()))) }
                }
            }
        }
    }


}

@Composable
fun CreationListItem(room: Uri, onclick: () -> Unit) {
    // Paired with indication = null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10))
            .clickable(indication = null, interactionSource = interactionSource, onClick = onclick)
    ) {
        // Coil loads the URI off the main thread. Crop fills the square and trims the overflow of
        // non-square images.
        AsyncImage(
            model = room, contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
