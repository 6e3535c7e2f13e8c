package com.lansalor.homeplanner.roomdecorator.core

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import com.lansalor.homeplanner.roomdecorator.model.ImageParams
import com.lansalor.homeplanner.roomdecorator.ui.DetailScreenConstraintContent
import org.json.JSONObject

/**
 * The detail route for a picture: its ImageParams as JSON, URL-encoded into one path segment.
 */
fun detailScreenRoute(params: ImageParams): String =
    "detail_screen/" + Uri.encode(JSONObject().put("id", params.id).put("uri", params.uri).toString())

/**
 * Shows the picture that the route carries, with pinch zoom and pan.
 */
@Composable
fun DetailScreen(navController: NavController) {
    // Read once: while the screen leaves, the current entry is already another one.
    val model = remember {
        // With no argument, "{}" is parsed instead, so optInt gives id 0 and optString gives an
        // empty uri. Text that is not valid JSON makes the JSONObject constructor throw.
        val json = JSONObject(navController.currentBackStackEntry?.arguments?.getString("modelJson") ?: "{}")
        ImageParams(json.optInt("id"), json.optString("uri"))
    }
    // Zoom and pan start at 1x and no offset each time the screen enters composition.
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    BaseScaffold(topBar = {
        AppBar("", {
            Icon(painterResource(R.drawable.ic_back), "back", Modifier.clickable { navController.navigateUp() })
        })
    }) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            DetailScreenConstraintContent(this, {}, scale, offset, model)
        }
    }
}
