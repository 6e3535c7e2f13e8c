/*
 * Maps a list position to the content type of the item at that position.
 */
package com.lansalor.homeplanner.roomdecorator.ui

internal class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
