package com.lansalor.homeplanner.roomdecorator.utils

/**
 * The intent extra that tells GetPremiumScreen where it was opened from, and its values.
 */
object Constant {
    /**
     * Sender and GetPremiumScreen compare these as exact strings, so both must use these
     * constants.
     */
    const val isFrom = "isFrom"
    const val isFromSplash = "isFromSplash"
    const val isFromHome = "isFromHome"
    const val removeAds = "removeAds"
}
