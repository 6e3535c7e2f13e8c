/*
 * Keeps composable lambdas as single shared instances for the "Create Home" top bar and the splash
 * screen content. createHomeTopBar passes the navigation icon and the actions lambda from this
 * object to AppBar. splashScreenContent only runs Navigation.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.core.Navigation

internal object ComposableSingletons {
    val createHomeNavIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_back),
            "back",
            Modifier.clickable { }
        )
    }

    /**
     * With indication = null, pressing the save icon shows no ripple. The interaction source is
     * remembered so it is kept across recompositions.
     */
    val createHomeActions: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_save),
            "",
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
        )
    }

    val createHomeTopBar: @Composable () -> Unit = {
        AppBar("Create Home", createHomeNavIcon, createHomeActions)
    }

    val splashScreenContent: @Composable () -> Unit = {
        Navigation()
    }
}
