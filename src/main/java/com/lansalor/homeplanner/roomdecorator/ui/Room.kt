/*
 * Immutable data holder for a room's name, drawable and count, with data-class equality.
 */
package com.lansalor.homeplanner.roomdecorator.ui

data class Room(val name: String, val drawable: Int, val count: Int)
