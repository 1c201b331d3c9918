/*
 * Translates between the narrow layout's numbered tab with per-tab paths and the wide layout's
 * destination string with one shared selection.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Carries the current destination and selection over when the layout switches between wide and narrow.
internal fun syncWideShellState(
    wide: Boolean,
    wasWide: MutableState<Boolean?>,
    tab: MutableIntState,
    wideDest: MutableState<String>,
    searchPath: MutableState<String>,
    selection: MutableState<String?>,
    bookmarkPath: MutableState<String>,
    learnPath: MutableState<String>,
) {
    val previous = wasWide.value
    wasWide.value = wide
    // The first call only records the width, and repeated calls with an unchanged width do
    // nothing.
    if (previous == null || previous == wide) return
    if (wide) {
        when (tab.intValue) {
            1 -> {
                wideDest.value = "search"
                selection.value = searchPath.value.ifBlank { null }
            }
            2 -> {
                wideDest.value = "bookmarks"
                selection.value = bookmarkPath.value.ifBlank { null }
            }
            3 -> wideDest.value = "settings"
            else -> {
                // A learn path of "Verbs/run" yields "course:Verbs"; a path without a slash is the
                // category itself, and a blank one falls back to Alphabet.
                val category = learnPath.value.substringBefore("/", learnPath.value).ifBlank { "Alphabet" }
                wideDest.value = "course:$category"
                // Only a path inside a category becomes the selection; a bare category clears it.
                selection.value = learnPath.value.takeIf { it.contains("/") }
            }
        }
    } else when {
        wideDest.value == "search" -> {
            tab.intValue = 1
            searchPath.value = selection.value.orEmpty()
        }
        wideDest.value == "bookmarks" -> {
            tab.intValue = 2
            bookmarkPath.value = selection.value.orEmpty()
        }
        wideDest.value == "settings" -> tab.intValue = 3
        else -> {
            tab.intValue = 0
            val category = wideDest.value.removePrefix("course:")
            // A missing selection, or one outside the course's category, resets the learn path to
            // the bare category.
            selection.value?.takeIf { it.startsWith("$category/") }?.let { learnPath.value = it } ?: run { learnPath.value = category }
        }
    }
}
