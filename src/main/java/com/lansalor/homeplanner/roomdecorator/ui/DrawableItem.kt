/*
 * Pairs an Android View with its adjustable size and rotation, both mutable.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.view.View

data class DrawableItem(
    val view: View,
    var size: Int = 100,
    var rotation: Float = 0f
)
