/*
 * Route strings naming navigation destinations; the graph and every navigate call must use the
 * same value, or the destination will not match.
 */
package com.lansalor.homeplanner.roomdecorator.core

object ScreenRoute {

    const val SPLASH = "splash"
    const val HOME = "home"
    const val PAINT = "paint"
    const val BRICK_CALCULATION = "calculation"
    const val MY_CREATION = "my_creation"
    const val CREATE_HOME = "create_home"
    const val MAIN_MENU = "main_menu"
    const val STEEL_CALCULATION = "steel"
    const val RATE_APP = "Rate App"
    const val OUR_OTHER_APP = "Our Other Apps"
    const val BACK = "back"
    const val DETAIL_SCREEN = "detail_screen"
    const val PREMIUM = "premium"
    /**
     * The braces mark a path argument, so navigate with a filled segment such as
     * interior_listing_screen/kitchen.
     */
    const val INTERIOR_LISTING_SCREEN = "interior_listing_screen/{interiorType}"
    const val SUB_MENU_SCREEN = "sub_menu_screen/{subType}"

}
