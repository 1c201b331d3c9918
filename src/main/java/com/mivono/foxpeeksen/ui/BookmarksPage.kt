/*
 * Shows the bookmarks held in a BookmarkStore as a filterable list, or an empty-state message when
 * the store has none. BookmarksPage reads bookmarks.items on each composition, narrows it by the
 * filter text and hands the result to a LazyColumn whose rows are keyed by category and item id.
 * BookmarkRow draws one entry, highlights it when its ItemRef equals the selected one, and reports
 * a tap as that ItemRef.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivono.foxpeeksen.R
import com.mivono.foxpeeksen.data.Bookmark
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.data.ItemRef
import com.mivono.pebble.ListRow
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.SearchField

/** The saved bookmarks, newest first, with a filter; an empty state while there are none. */
@Composable
fun BookmarksPage(bookmarks: BookmarkStore, selected: ItemRef?, onSelect: (ItemRef) -> Unit, back: (() -> Unit)?) {
    Column(Modifier.fillMaxSize()) {
        PebbleTopBar(stringResource(R.string.bookmarks), onBack = back)
        // The check is on the whole store, not the filtered list, so a filter that matches nothing
        // shows an empty list under the search field rather than this empty state.
        if (bookmarks.items.isEmpty()) {
            Column(
                Modifier.fillMaxSize().padding(32.dp),
                Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Outlined.BookmarkBorder, null, Modifier.size(48.dp), MaterialTheme.colorScheme.onSurfaceVariant)
                Text(stringResource(R.string.no_bookmarks), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.bookmark_hint), color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
            }
        } else {
            // The filter lives inside the non-empty branch, so when the last bookmark goes, this
            // state leaves composition and its saved value is forgotten.
            var filter by rememberSaveable { mutableStateOf("") }
            SearchField(filter, { filter = it }, stringResource(R.string.filter_bookmarks))
            // Matching is a case-insensitive substring test on the trimmed filter: " cat " matches
            // a name containing "Cat", and a filter of only spaces trims to empty, which every
            // name contains, so all bookmarks show.
            val list = bookmarks.items.filter { it.displayName.contains(filter.trim(), ignoreCase = true) }
            LazyColumn {
                // Keys join the category key and item id, so equal ids in two categories stay
                // distinct; two bookmarks with the same pair would give duplicate keys, which
                // LazyColumn does not accept.
                items(
                    list.size,
                    BookmarksPageKeyOf({ (it as Bookmark).let { b -> "${b.category.key}/${b.itemId}" } }, list),
                    BookmarksPageContentTypeOf(BookmarksPageNoContentType, list),
                    // Called directly: passed as a value, the class fails at runtime (AbstractMethodError).
                ) { BookmarksPageItemContent(list, selected, onSelect)(this, it) }
            }
        }
    }
}

/** One bookmark: its category's icon and its name; highlighted while it is the open item. */
@Composable
fun BookmarkRow(item: Bookmark, selected: ItemRef?, onOpen: (ItemRef) -> Unit) {
    val ref = ItemRef(item.category, item.itemId)
    ListRow(
        Modifier
            .background(if (ref == selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .clickable { onOpen(ref) }
    ) {
        // The icon only marks the category, so it has no content description; the name next to it
        // carries the text.
        Icon(item.category.icon(), null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        Text(item.displayName)
    }
}
