/*
 * Loads one course category's items from the repository and draws them as a selectable list. Three
 * produceState blocks fetch the rows, the vocabulary tags and the grammar rules through onMain;
 * each restarts when the category or translation language changes, and the rows also when the
 * chosen tag changes. Grammar is drawn as sections grouped by category name, Vocabulary as a chip
 * row above ItemColumn, and the other categories as ItemColumn alone.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.foxpeeksen.R
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.data.GrammarItem
import com.mivono.foxpeeksen.data.ItemRef
import com.mivono.foxpeeksen.data.VocabularyTag
import com.mivono.pebble.ListRow
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.SectionHeader

/** One category's items; [embedded] drops the top bar for the wide list pane. */
@Composable
fun CourseList(
    repository: ContentRepository,
    category: CourseCategory,
    selectedId: Int?,
    embedded: Boolean,
    back: (() -> Unit)?,
    onSelect: (ItemRef) -> Unit,
) {
    // Tag and grammar names are translated, so a language change reloads the list.
    val language = LocalAppSettings.current.translationLanguage.value
    // Held in plain remember with no key, so the chosen tag persists across category changes while
    // this composable stays in composition, and is lost when it leaves; null means all tags.
    val tag = remember { mutableStateOf<Int?>(null) }
    // produceState keeps its last value when the keys change, so after a switch the previous rows
    // stay on screen until the new load assigns value; the first composition shows an empty list.
    val rows by produceState(emptyList<Pair<ItemRef, String>>(), category, language, tag.value) {
        value = onMain {
            when (category) {
                // A letter's label pairs both cases, e.g. uppercase "B" and lowercase "b" give "B
                // b".
                CourseCategory.Alphabet -> repository.letters().map { it.id to "${it.uppercase} ${it.lowercase}" }
                CourseCategory.Phonics -> repository.phonics().map { it.id to it.spelling }
                CourseCategory.Vocabulary -> loadVocabulary(repository, tag).map { it.id to it.word }
                CourseCategory.Phrases -> repository.phrases().map { it.id to it.phrase }
                // Grammar rows come from the separate grammar state below, so this branch yields
                // nothing.
                CourseCategory.Grammar -> emptyList()
                CourseCategory.Reading -> repository.readings().map { it.id to it.title }
            }
        }.map { (id, label) -> ItemRef(category, id) to label }
    }
    val tags by produceState(emptyList<VocabularyTag>(), category, language) {
        // For other categories nothing is assigned, so the list keeps whatever it last held; the
        // chips that use it are drawn only for Vocabulary.
        if (category == CourseCategory.Vocabulary) value = onMain { repository.tags() }
    }
    val grammar by produceState(emptyList<GrammarItem>(), category, language) {
        if (category == CourseCategory.Grammar) value = onMain { repository.grammar() }
    }

    // Embedded, there is no top bar to take the status bar inset, so the column pads for it
    // itself.
    Column(if (embedded) Modifier.fillMaxSize().statusBarsPadding() else Modifier.fillMaxSize()) {
        if (!embedded) PebbleTopBar(category.title(), onBack = back)
        when (category) {
            CourseCategory.Grammar -> LazyColumn {
                // groupBy keeps the order in which each category name first appears and the
                // repository order within a group; headers are keyed "header:" plus the name and
                // rules by id, so ids must differ across all groups of this one list.
                grammar.groupBy { it.categoryName }.forEach { (name, group) ->
                    item(key = "header:$name") { SectionHeader(name) }
                    val content = GrammarListItemContent(group, selectedId, onSelect)
                    items(
                        group.size,
                        GrammarListKeyOf({ (it as GrammarItem).id }, group),
                        GrammarListContentTypeOf(GrammarListNoContentType, group),
                    ) { content(this, it) }
                }
            }
            CourseCategory.Vocabulary -> {
                Row(
                    Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The all chip is selected while the tag is null; tapping any chip writes
                    // tag.value, which is a key of the rows producer and so reloads the
                    // vocabulary.
                    FilterChip(tag.value == null, { tag.value = null }, { Text(stringResource(R.string.all_tags)) })
                    tags.forEach { t ->
                        FilterChip(tag.value == t.id, { tag.value = t.id }, { Text(t.translatedName ?: t.name) })
                    }
                }
                ItemColumn(rows, selectedId, onSelect)
            }
            else -> ItemColumn(rows, selectedId, onSelect)
        }
    }
}

/**
 * Rows are keyed by the ItemRef id alone, which suffices because every row here is built with the
 * same category.
 */
@Composable
private fun ItemColumn(rows: List<Pair<ItemRef, String>>, selectedId: Int?, onOpen: (ItemRef) -> Unit) {
    // Called through its own type: its compiled class lacks the generic invoke that items() would call.
    val content = ItemColumnItemContent(rows, selectedId, onOpen)
    LazyColumn {
        items(
            rows.size,
            ItemColumnKeyOf({ ((it as Pair<*, *>).first as ItemRef).id }, rows),
            ItemColumnContentTypeOf(ItemColumnNoContentType, rows),
        ) { content(this, it) }
    }
}

/** A grammar rule's row: its name and, below it, the translated name. */
@Composable
fun GrammarRow(item: GrammarItem, selected: Boolean, onClick: () -> Unit) {
    // Only the background changes with selection; the translated line is drawn only when
    // translatedName is non-null.
    val highlight = if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
    ListRow(Modifier.background(highlight).clickable(onClick = onClick)) {
        Column {
            Text(item.name, style = MaterialTheme.typography.bodyLarge)
            item.translatedName?.let {
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
