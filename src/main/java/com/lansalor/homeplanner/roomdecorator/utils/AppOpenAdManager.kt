package com.lansalor.homeplanner.roomdecorator.utils

/**
 * Holder for the app-open ad of the splash screen; the splash only declares it.
 */
class AppOpenAdManager
