/*
 * Searches the course for the typed query and lists the hits under a header per category. The
 * query is saveable state; each change restarts a produceState that runs repository.search through
 * onMain, and the list is rebuilt from the latest results. Tapping a hit reports its ItemRef, and
 * the hit equal to selected is highlighted.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.foxpeeksen.R
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.data.ItemRef
import com.mivono.foxpeeksen.data.SearchResults
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.SearchField
import com.mivono.pebble.SectionHeader

/** Searches the course as the query changes; the hits are grouped by category. */
@Composable
fun SearchPage(repository: ContentRepository, selected: ItemRef?, onSelect: (ItemRef) -> Unit, back: (() -> Unit)?) {
    var query by rememberSaveable { mutableStateOf("") }
    // Null until the first search returns; a new query keeps the old hits until its own arrive.
    val results by produceState<SearchResults?>(null, query) { value = onMain { repository.search(query) } }
    Column {
        PebbleTopBar(stringResource(R.string.search), onBack = back)
        SearchField(query, { query = it }, stringResource(R.string.search_prompt))
        val r = results
        // The blank check comes first, so a blank query shows the prompt even though a search for
        // it still runs and older hits may still be held.
        when {
            query.isBlank() -> Notice(stringResource(R.string.search_empty))
            // Before the first results arrive nothing is drawn below the field.
            r == null -> {}
            r.isEmpty() -> Notice(stringResource(R.string.no_results))
            else -> {
                // Sections follow this fixed order and empty ones are dropped, so no header
                // appears without hits; this list has no phonics section.
                val sections = listOf(
                    CourseCategory.Alphabet to r.letters.map { it.id to "${it.uppercase} ${it.lowercase}" },
                    CourseCategory.Vocabulary to r.vocabulary.map { it.id to it.word },
                    CourseCategory.Phrases to r.phrases.map { it.id to it.phrase },
                    CourseCategory.Grammar to r.grammar.map { it.id to it.name },
                    CourseCategory.Reading to r.readings.map { it.id to it.title },
                ).filter { it.second.isNotEmpty() }
                LazyColumn {
                    // Headers are keyed by the category key and hits by category key, slash and
                    // id, so the same id in two categories stays distinct.
                    sections.forEach { (category, rows) ->
                        item(key = category.key) { SectionHeader(category.title()) }
                        items(rows, key = { "${category.key}/${it.first}" }, contentType = SearchSectionItemNull) { (id, label) ->
                            val ref = ItemRef(category, id)
                            // SearchLabelContent is called, not passed: as a value it fails at runtime.
                            TextButton(
                                onClick = OpenItemAction(onSelect, ref),
                                modifier = Modifier.fillMaxWidth().background(
                                    if (ref == selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
                                ),
                            ) { SearchLabelContent(label)(this) }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Notice(text: String) {
    // Used for both the blank-query prompt and the no-results message.
    Text(text, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}
