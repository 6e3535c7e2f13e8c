package com.lansalor.homeplanner.roomdecorator.ui

/**
 * Content type function that always returns null, so all items share one content type.
 */
internal object NullContentType: (Any?) -> Nothing? {
    /**
     * Every item reports the same type, so any composed item slot can be reused for any other
     * item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
