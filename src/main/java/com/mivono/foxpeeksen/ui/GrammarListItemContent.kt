/*
 * Draws the grammar item at a list index as a GrammarRow and opens it on click.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.data.GrammarItem
import com.mivono.foxpeeksen.data.ItemRef

internal class GrammarListItemContent(
    private val items: List<Any?>,
    private val selectedId: Int?,
    private val onOpen: (ItemRef) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val grammar = items[index] as GrammarItem
        // Only the row whose id equals selectedId is highlighted; a null selectedId highlights
        // none.
        GrammarRow(item = grammar, selected = selectedId == grammar.id) {
            // Opening passes a Grammar-category reference built from the item's id.
            onOpen(ItemRef(CourseCategory.Grammar, grammar.id))
        }
    }
}
