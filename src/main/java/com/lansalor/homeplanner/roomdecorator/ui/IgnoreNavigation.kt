/*
 * Navigation callback that accepts any route and does nothing with it.
 */
package com.lansalor.homeplanner.roomdecorator.ui

internal object IgnoreNavigation: (String) -> Unit {
    override fun invoke(it: String) {}
}
