package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.Composable
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.ItemRef

// STUB: to be written.
@Composable
fun SearchPage(repository: ContentRepository, selected: ItemRef?, onSelect: (ItemRef) -> Unit, back: (() -> Unit)?) {}
