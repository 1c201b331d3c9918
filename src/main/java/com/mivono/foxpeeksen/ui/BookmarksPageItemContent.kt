/*
 * Draws the bookmark at a list index as a BookmarkRow, handing it the shared selection and open
 * callback.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mivono.foxpeeksen.data.Bookmark
import com.mivono.foxpeeksen.data.ItemRef

internal class BookmarksPageItemContent(
    private val items: List<Any?>,
    private val selected: ItemRef?,
    private val onOpen: (ItemRef) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element must be a Bookmark; any other element makes this cast throw.
        BookmarkRow(item = items[index] as Bookmark, selected = selected, onOpen = onOpen)
    }
}
