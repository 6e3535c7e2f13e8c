/*
 * Shows a two-column grid of template images for one category and reports which image was tapped.
 * InteriorListingScreen compares the incoming type string against localized category titles and
 * picks a matching list of drawable resource ids. It then renders that list inside BaseScaffold,
 * drawing each id as an InteriorItem tile. A tap passes the tile's drawable id, turned into a
 * string, to navigateTo, so the receiving side has to parse it back to an Int. A type that matches
 * no title produces no grid, leaving only the app bar.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold

/**
 * The type is matched against resource strings read in the current locale, so callers must pass
 * the exact title text. A title captured under another language matches no branch and the screen
 * stays empty.
 */
@Composable
fun InteriorListingScreen(
    type: String,
    navigateTo: (String) -> Unit,
    backPress: () -> Unit,
) {

    // The category title selects which set of template images is shown
    val itemList = when (type) {
        // when checks the branch conditions from top to bottom and stops at the first match. If
        // two resource strings had identical text, the earlier list would always win.
        stringResource(id = R.string.bath_room) -> {
            // List order is grid order, filled left to right and then top to bottom. For example,
            // bath1 and bath2 form the first row and bath9 and bath10 form the fifth.
            listOf(
                R.drawable.bath1,
                R.drawable.bath2,
                R.drawable.bath3,
                R.drawable.bath4,
                R.drawable.bath5,
                R.drawable.bath6,
                R.drawable.bath7,
                R.drawable.bath8,
                R.drawable.bath9,
                R.drawable.bath10,
            )
        }
        stringResource(id = R.string.front) -> {
            listOf(
                R.drawable.front1,
                R.drawable.front2,
                R.drawable.front3,
                R.drawable.front4,
                R.drawable.front5,
                R.drawable.front6,
                R.drawable.front7,
                R.drawable.front7,
                R.drawable.front8,
                R.drawable.front9,
            )
        }
        stringResource(id = R.string.kitchen) -> {
            listOf(
                R.drawable.kitchen1,
                R.drawable.kitchen2,
                R.drawable.kitchen3,
                R.drawable.kitchen4,
                R.drawable.kitchen5,
                R.drawable.kitchen6,
                R.drawable.kitchen7,
                R.drawable.kitchen8,
                R.drawable.kitchen9,
                R.drawable.kitchen10,
            )
        }
        stringResource(id = R.string.lobby) -> {
            listOf(
                R.drawable.lobby1,
                R.drawable.lobby2,
                R.drawable.lobby3,
                R.drawable.lobby4,
                R.drawable.lobby5,
                R.drawable.lobby6,
                R.drawable.lobby7,
                R.drawable.lobby8,
                R.drawable.lobby9,
                R.drawable.lobby10,
            )
        }
        stringResource(id = R.string.rooms) -> {
            listOf(
                R.drawable.room1,
                R.drawable.room2,
                R.drawable.room3,
                R.drawable.room4,
                R.drawable.room5,
                R.drawable.room6,
                R.drawable.room7,
                R.drawable.room8,
                R.drawable.room9,
                R.drawable.room10,
            )
        }
        stringResource(id = R.string.lounge) -> {
            listOf(
                R.drawable.lounge1,
                R.drawable.lounge2,
                R.drawable.lounge3,
                R.drawable.lounge4,
                R.drawable.lounge5,
                R.drawable.lounge6,
                R.drawable.lounge7,
                R.drawable.lounge8,
                R.drawable.lounge9,
                R.drawable.lounge10,
            )
        }

        // This category and the next five hold five images each. In two columns that makes three
        // rows, with the fifth image alone in the left cell of the last row.
        stringResource(id = R.string._675) -> {
            listOf(
                R.drawable.t_675_1,
                R.drawable.t_675_2,
                R.drawable.t_675_3,
                R.drawable.t_675_4,
                R.drawable.t_675_5,

                )
        }
        stringResource(id = R.string._800) -> {
            listOf(
                R.drawable.t_800_1,
                R.drawable.t_800_2,
                R.drawable.t_800_3,
                R.drawable.t_800_4,
                R.drawable.t_800_5,

                )
        }
        stringResource(id = R.string._1150) -> {
            listOf(
                R.drawable.t_1150_1,
                R.drawable.t_1150_2,
                R.drawable.t_1150_3,
                R.drawable.t_1150_4,
                R.drawable.t_1150_5,

                )
        }
        stringResource(id = R.string._1575) -> {
            listOf(
                R.drawable.t_1575_1,
                R.drawable.t_1575_2,
                R.drawable.t_1575_3,
                R.drawable.t_1575_4,
                R.drawable.t_1575_5,

                )
        }
        stringResource(id = R.string._2178) -> {
            listOf(
                R.drawable.t_2178_1,
                R.drawable.t_2178_2,
                R.drawable.t_2178_3,
                R.drawable.t_2178_4,
                R.drawable.t_2178_5,

                )
        }
        stringResource(id = R.string._2722) -> {
            listOf(
                R.drawable.t_2722_1,
                R.drawable.t_2722_2,
                R.drawable.t_2722_3,
                R.drawable.t_2722_4,
                R.drawable.t_2722_5,

                )
        }
        // Twenty images fill exactly ten rows of two.
        stringResource(id = R.string.threeDTemplate) -> {
            listOf(
                R.drawable.t_3d_1,
                R.drawable.t_3d_2,
                R.drawable.t_3d_3,
                R.drawable.t_3d_4,
                R.drawable.t_3d_5,
                R.drawable.t_3d_6,
                R.drawable.t_3d_7,
                R.drawable.t_3d_8,
                R.drawable.t_3d_9,
                R.drawable.t_3d_10,
                R.drawable.t_3d_11,
                R.drawable.t_3d_12,
                R.drawable.t_3d_13,
                R.drawable.t_3d_14,
                R.drawable.t_3d_15,
                R.drawable.t_3d_16,
                R.drawable.t_3d_17,
                R.drawable.t_3d_18,
                R.drawable.t_3d_19,
                R.drawable.t_3d_20,

                )
        }
        else -> {
            // This branch returns null rather than an empty list, so the let further down skips
            // building the grid at all.
            null
        }
    }


    // The app bar title is the raw type string as received. The back arrow sits in the actions
    // slot and calls backPress when tapped.
    BaseScaffold(
        topBar = {
            AppBar(title = type, actions = {
                Image(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.clickable { backPress() }
                )
            })
        },
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
            ) {
                // The grid is composed only when a category list was chosen. Otherwise the padded
                // ConstraintLayout is left empty.
                itemList?.let { list ->
                    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                        // No key is supplied, so cells are identified by their position. Each
                        // lambda captures its own room id, and toString turns that Int into
                        // decimal digits for navigateTo.
                        items(list) { room ->
                            InteriorItem(room = room) { navigateTo(room.toString()) }
                        }
                    }
                }
            }

        }
    )



}


@Composable
fun PreviewInteriorListingScreen() {

}


/**
 * Draws one square, round-cornered tile for a drawable id and calls onclick when the tile is
 * tapped.
 */
@Composable
fun InteriorItem(room: Int, onclick: () -> Unit) {
    // remember keeps the same interaction source across recompositions of this tile.
    val clickInteraction = remember {
        MutableInteractionSource()
    }



    // fillMaxWidth together with aspectRatio(1f) makes the height equal the column width.
    // RoundedCornerShape(10) with an Int is a percentage, so a 180dp tile gets 18dp corners. The
    // indication is null, so taps show no ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(shape = RoundedCornerShape(10))
            .clickable(
                interactionSource = clickInteraction,
                indication = null,
                onClick = { onclick() }


            )
    ) {
        // Coil loads an Int model as a drawable resource id. ContentScale.Crop scales the image
        // until it covers the whole square and trims the overflow. For example, a 400x300 image is
        // scaled to the tile's height and its left and right edges are cut off.
        AsyncImage(
            model = room,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop

        )
    }
}
