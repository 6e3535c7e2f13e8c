/*
 * Adapts a span function that takes an item to the index-based form a lazy grid asks for, by
 * looking up the item at that index first.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class IndexedSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : ((LazyGridItemSpanScope, Int) -> GridItemSpan) {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ) = span(scope, items[index])
}
