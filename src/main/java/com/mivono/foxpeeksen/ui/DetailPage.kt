package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.ItemRef
import com.mivono.foxpeeksen.speech.Speaker

// STUB: to be written.
@Composable
fun DetailPage(
    repository: ContentRepository,
    bookmarks: BookmarkStore,
    speaker: Speaker,
    ref: ItemRef,
    back: (() -> Unit)?,
    onPractice: () -> Unit,
) {}

@Composable
fun EmptyDetail(title: String, icon: ImageVector) {}
