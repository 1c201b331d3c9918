/*
 * Draws an (ItemRef, label) pair at a list index as a text row, tinted when selected and opening
 * the ref on click.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.mivono.foxpeeksen.data.ItemRef
import com.mivono.pebble.ListRow

internal class ItemColumnItemContent(
    private val items: List<Any?>,
    private val selectedId: Int?,
    private val onOpen: (ItemRef) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Each element must be a Pair of an ItemRef and its label text.
        val (ref, label) = items[index] as Pair<ItemRef, String>
        // Only the id is compared, not the rest of the ref; a null selectedId matches nothing.
        val isSelected = selectedId == ref.id
        val highlight = if (isSelected) {
            MaterialTheme.colorScheme.secondaryContainer
        } else {
            Color.Transparent
        }
        // Background is applied before clickable, so the click ripple draws over the tint.
        ListRow(
            modifier = Modifier
                .background(highlight)
                .clickable { onOpen(ref) },
        ) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
