/*
 * Builds the home screen's top bar with a fixed title and two controls. The menu icon opens the
 * side drawer, and the premium image starts the premium Activity. The coroutine scope, drawer
 * state and Context all come from the caller. The drawer this bar opens is therefore the one the
 * caller holds, and it animates in the caller's scope.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.get_premium.GetPremiumScreen
import com.lansalor.homeplanner.roomdecorator.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MenuScreenAppBar(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context
) {

    @Composable
    operator fun invoke() {

        AppBar(
            title = "House Plan App",
            navigationIcon = {
                Icon(
                    imageVector = Icons.Default.Menu,
                    contentDescription = "Menu",
                    modifier = Modifier.clickable {
                        // DrawerState.open is a suspend function that runs the opening animation.
                        // It cannot be called straight from the click handler, so it is launched
                        // in the given scope.
                        scope.launch {
                            drawerState.open()
                        }
                    }
                )
            },
            actions = {
                Image(
                    painter = painterResource(id = R.drawable.ic_premium),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // The premium screen receives Constant.isFromHome as an extra under the
                        // key Constant.isFrom.
                        context.startActivity(
                            Intent(
                                context,
                                GetPremiumScreen::class.java
                            ).putExtra(Constant.isFrom, Constant.isFromHome)
                        )
                    },
                )
            })
    }
}
