/*
 * Wraps the Material3 TopAppBar in a text title with optional navigation-icon and action slots.
 * Both slots default to empty lambdas, so a screen may leave either one out.
 */
package com.lansalor.homeplanner.roomdecorator.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Top bar shared by the Compose screens; transparent so BaseScaffold's background shows through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    title: String,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Only the container color is overridden; every other color keeps its TopAppBarDefaults value.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}
