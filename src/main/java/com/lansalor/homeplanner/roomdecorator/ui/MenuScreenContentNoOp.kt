/*
 * A shared do-nothing route handler for places that need a (String) -> Unit.
 */
package com.lansalor.homeplanner.roomdecorator.ui

object MenuScreenContentNoOp: (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
