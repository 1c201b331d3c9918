package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.Composable
import com.mivono.foxpeeksen.data.Bookmark
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.data.ItemRef

// STUB: to be written.
@Composable
fun BookmarksPage(bookmarks: BookmarkStore, selected: ItemRef?, onSelect: (ItemRef) -> Unit, back: (() -> Unit)?) {}

@Composable
fun BookmarkRow(item: Bookmark, selected: ItemRef?, onOpen: (ItemRef) -> Unit) {}
