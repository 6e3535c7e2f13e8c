package com.lansalor.homeplanner.roomdecorator.ui

/**
 * Key function that always returns null, so items get no explicit key.
 */
internal object NullItemKey: (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
