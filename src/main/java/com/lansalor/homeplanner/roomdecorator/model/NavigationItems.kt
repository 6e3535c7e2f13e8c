/*
 * Holds a title, selected and unselected icons, and a badge count that defaults to null.
 */
package com.lansalor.homeplanner.roomdecorator.model

import androidx.compose.ui.graphics.vector.ImageVector

data class NavigationItems(
    val title: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val badgeCount: Int? = null
)
