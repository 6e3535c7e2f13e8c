/*
 * Holds a title, a subtitle and an icon resource id together.
 */
package com.lansalor.homeplanner.roomdecorator.model

data class MainMenuItemData(
    val title: String,
    val subTitle: String,
    val iconRes: Int
)
