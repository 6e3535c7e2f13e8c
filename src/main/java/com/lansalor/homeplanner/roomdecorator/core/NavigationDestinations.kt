/*
 * Holds screen content lambdas typed like navigation-compose destination content, so a nav graph
 * can hand each one straight to composable(); none reads its NavBackStackEntry or route arguments.
 */
package com.lansalor.homeplanner.roomdecorator.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.lansalor.homeplanner.roomdecorator.ui.CreateHomeScreen
import com.lansalor.homeplanner.roomdecorator.ui.OurOtherApp
import com.lansalor.homeplanner.roomdecorator.ui.RateAppScreen

object NavigationDestinations {

    /**
     * Ignores the back stack entry, so this screen gets no navigation arguments.
     */
    internal val createHome: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CreateHomeScreen()
    }

    internal val rateApp: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RateAppScreen()
    }

    internal val ourOtherApp: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        OurOtherApp()
    }
}
