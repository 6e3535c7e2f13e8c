/*
 * Draws one main menu grid cell and decides where a click on it leads. The cell is taken from the
 * shown list by index, but its position in the full list sets both the index passed to the list
 * item and the click target. An entry therefore keeps its action even when the shown list is
 * shorter or reordered.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.model.MainMenuItemData

internal class MainMenuItemContent(
    private val items: List<MainMenuItemData>,
    private val allItems: List<MainMenuItemData>,
    private val context: Context,
    private val navigateTo: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]

        // indexOf compares by equality and returns the first match. An item missing from allItems
        // gives -1, which matches no branch, so clicking it does nothing.
        val allIndex = allItems.indexOf(item)
        MenuListItem(index = allIndex, item = item, onClick = {
            when (allIndex) {
                0 -> {
                    // Only position 0 starts an Activity; the other handled positions pass a route
                    // string to navigateTo.
                    context.startActivity(Intent(context, CreateDesignScreen::class.java))
                }

                1 -> {
                    navigateTo("sub_menu_screen/${context.getString(R.string.interior)}")
                }

                2 -> {
                    navigateTo("sub_menu_screen/${context.getString(R.string.twoDTemplate)}")
                }

                3 -> {
                    navigateTo("interior_listing_screen/${context.getString(R.string.threeDTemplate)}")
                }

                4 -> {
                    navigateTo("calculation")
                }

                5 -> {
                    navigateTo("steel")
                }

                6 -> {
                    navigateTo("paint")
                }

                7 -> {
                    navigateTo("my_creation")
                }
            }
        })
    }
}
