package com.lansalor.homeplanner.roomdecorator.model

/**
 * Pairs one drawable for the picker with a separate drawable that gets placed into the design.
 */
data class AutocadImages(
    val name: String,
    val displaySvg: Int, // SVG for display
    val placedSvg: Int    // SVG to be placed in design
)
