package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.Composable
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.data.GrammarItem
import com.mivono.foxpeeksen.data.ItemRef

// STUB: to be written.
@Composable
fun CourseList(
    repository: ContentRepository,
    category: CourseCategory,
    selectedId: Int?,
    embedded: Boolean,
    back: (() -> Unit)?,
    onSelect: (ItemRef) -> Unit,
) {}

@Composable
fun GrammarRow(item: GrammarItem, selected: Boolean, onClick: () -> Unit) {}
