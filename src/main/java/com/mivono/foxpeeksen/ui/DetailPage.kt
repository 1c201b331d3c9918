/*
 * Loads one course item and draws its detail page, with a bookmark toggle in the top bar and
 * speech buttons that go through the Speaker. DetailPage keeps the loaded object in an untyped
 * state that starts as the private Loading marker, fills it in an effect that picks the repository
 * call by category, and then branches on the object's runtime type to lay it out with the private
 * Heading, Block, Example and SoundRow helpers. A null result means the item was not found.
 * EmptyDetail is the placeholder for a pane with nothing open.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mivono.foxpeeksen.R
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.data.GrammarDetail
import com.mivono.foxpeeksen.data.ItemRef
import com.mivono.foxpeeksen.data.Letter
import com.mivono.foxpeeksen.data.Phonics
import com.mivono.foxpeeksen.data.PhraseDetail
import com.mivono.foxpeeksen.data.ReadingDetail
import com.mivono.foxpeeksen.data.VocabularyDetail
import com.mivono.foxpeeksen.speech.Speaker
import com.mivono.pebble.ListRow
import com.mivono.pebble.PebbleTopBar

/** Marks the item of a detail page that is still being read. */
private object Loading

/**
 * One course item with a bookmark toggle in the top bar. The item loads again when the
 * translation language changes; a missing item shows not_found.
 */
@Composable
fun DetailPage(
    repository: ContentRepository,
    bookmarks: BookmarkStore,
    speaker: Speaker,
    ref: ItemRef,
    back: (() -> Unit)?,
    onPractice: () -> Unit,
) {
    // Reading the language here makes it a key of the effect below, so a language change fetches
    // the translated item again.
    val language = LocalAppSettings.current.translationLanguage.value
    // Another item starts from Loading; a language change keeps the shown item until the new one.
    val state = remember(ref) { mutableStateOf<Any?>(Loading) }
    // When ref or language changes the running load is cancelled and a new one started; its result
    // replaces the state whether it is an item or null.
    LaunchedEffect(ref, language) {
        state.value = onMain {
            when (ref.category) {
                // Letters and phonics are fetched as whole lists and searched by id; firstOrNull
                // gives null for an unknown id, which then shows not_found.
                CourseCategory.Alphabet -> repository.letters().firstOrNull { it.id == ref.id }
                CourseCategory.Phonics -> repository.phonics().firstOrNull { it.id == ref.id }
                CourseCategory.Vocabulary -> repository.vocabularyDetail(ref.id)
                CourseCategory.Phrases -> repository.phraseDetail(ref.id)
                CourseCategory.Grammar -> repository.grammarDetail(ref.id)
                CourseCategory.Reading -> repository.readingDetail(ref.id)
            }
        }
    }
    val item = state.value
    // Both Loading and null fall to else, so neither shows a bookmark button.
    val name = when (item) {
        is Letter -> "${item.uppercase} ${item.lowercase}"
        is Phonics -> item.spelling
        is VocabularyDetail -> item.word
        is PhraseDetail -> item.phrase
        is GrammarDetail -> item.name
        is ReadingDetail -> item.title
        else -> null
    }
    Column(Modifier.fillMaxSize()) {
        PebbleTopBar(ref.category.title(), onBack = back) {
            if (name != null) {
                val marked = bookmarks.isBookmarked(ref.category, ref.id)
                // The toggle passes the heading text as the bookmark's name, e.g. "B b" for a
                // letter.
                IconButton(onClick = { bookmarks.toggle(ref.category, ref.id, name) }) {
                    Icon(if (marked) Icons.Outlined.Bookmark else Icons.Outlined.BookmarkBorder, stringResource(R.string.bookmark))
                }
            }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Loading matches none of these branches, so the body stays blank until the load
            // finishes; only null shows not_found.
            when (item) {
                null -> Block(stringResource(R.string.not_found))
                is Letter -> {
                    // name is non-null here because the when above yields a string for every
                    // Letter; the speak button says only the uppercase form, and the extra action
                    // calls onPractice.
                    Heading(name!!, style = MaterialTheme.typography.displayLarge, onSpeak = { speaker.toggleText(item.uppercase) }) {
                        IconButton(onClick = onPractice, content = DetailPageParts.practiceIcon)
                    }
                    DetailPageParts.pronunciationsHeader()
                    item.pronunciations.forEach { SoundRow(speaker, it.soundFile, it.ipa, it.exampleWord) }
                }
                is Phonics -> {
                    Heading(item.spelling, style = MaterialTheme.typography.displayLarge)
                    DetailPageParts.pronunciationsHeader()
                    // Examples are joined by commas, e.g. "ship" and "fish" give "ship, fish",
                    // which is also what SoundRow speaks when the sound has no file.
                    item.sounds.forEach { SoundRow(speaker, it.soundFile, it.ipa, it.examples.joinToString(", ")) }
                }
                is VocabularyDetail -> {
                    // The subtitle joins tag names with a middle dot, preferring the translated
                    // name; with no tags it is empty and Heading hides it.
                    Heading(item.word, item.tags.joinToString(" · ") { it.translatedName ?: it.name }, onSpeak = { speaker.toggleText(item.word) })
                    item.definitions.forEach { definition ->
                        Block(definition.definition, definition.translatedDefinition, definition.partOfSpeech)
                        definition.examples.forEach { Example(it.sentence) }
                    }
                    // Phrasal definitions reuse Block with the phrasal's own phrase as the label.
                    item.phrasals.forEach { phrasal ->
                        phrasal.definitions.forEach { definition ->
                            Block(definition.definition, definition.translatedDefinition, phrasal.phrase)
                            definition.examples.forEach { Example(it) }
                        }
                    }
                }
                is PhraseDetail -> {
                    Heading(item.phrase, onSpeak = { speaker.toggleText(item.phrase) })
                    item.meanings.forEach { meaning ->
                        Block(meaning.meaning, meaning.translatedMeaning)
                        meaning.examples.forEach { example ->
                            Column(Modifier.padding(bottom = 8.dp)) {
                                // A line with a speaker is prefixed with it, e.g. speaker "A" and
                                // line "Hi" give "A: Hi"; each example's lines stay together in
                                // one padded column.
                                example.lines.forEach { Example(if (it.speaker == null) it.line else "${it.speaker}: ${it.line}") }
                            }
                        }
                    }
                }
                is GrammarDetail -> {
                    Heading(item.name, item.translatedName)
                    Block(item.explanation, item.translatedExplanation)
                    DetailPageParts.examplesHeader()
                    item.examples.forEach { Example(it) }
                }
                is ReadingDetail -> {
                    // The speak button reads the passage body, not the title.
                    Heading(item.title, onSpeak = { speaker.toggleText(item.body) })
                    Block(item.body)
                    DetailPageParts.vocabularyHeader()
                    // Each highlighted word becomes a Block labelled with the word, with its
                    // definition and translation.
                    item.highlights.forEach { Block(it.definition, it.translatedDefinition, it.word) }
                }
            }
        }
    }
}

/** The item's name with an optional line under it, a speak button and further actions. */
@Composable
private fun Heading(
    text: String,
    subtitle: String? = null,
    style: TextStyle = MaterialTheme.typography.headlineMedium,
    onSpeak: (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(text, style = style)
            // isNullOrEmpty rather than a null check, so an empty subtitle, such as a word without
            // tags, leaves no blank line.
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        if (onSpeak != null) {
            IconButton(onClick = onSpeak) { Icon(Icons.AutoMirrored.Outlined.VolumeUp, stringResource(R.string.speak)) }
        }
        // Extra actions sit after the speak button at the row's end, because the text column takes
        // all remaining width by weight.
        actions()
    }
}

/** A text with an optional label above it and its translation, when there is one, under it. */
@Composable
private fun Block(text: String, translation: String? = null, label: String? = null) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        // Label and translation are skipped only when null; an empty string still takes a line.
        label?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
        Text(text, style = MaterialTheme.typography.bodyLarge)
        translation?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
}

@Composable
private fun Example(text: String) {
    // Indented further than Block's 16 dp start, so examples read as belonging to the text above.
    Text(text, Modifier.padding(start = 32.dp, end = 16.dp, top = 2.dp, bottom = 2.dp), fontStyle = FontStyle.Italic)
}

/** A sound that plays its file, or speaks [text] when it has none; selected while it plays. */
@Composable
private fun SoundRow(speaker: Speaker, file: String?, ipa: String, text: String) {
    // The row counts as playing when playingId equals "file:" plus the file name, or the plain
    // text when there is no file; e.g. file "a.mp3" is compared with "file:a.mp3".
    val playing = speaker.playingId.value == if (file != null) "file:$file" else text
    val play = { if (file != null) speaker.toggleFile(file) else speaker.toggleText(text) }
    // The selected semantics tell accessibility services which row is playing, matching the Stop
    // icon drawn for it.
    ListRow(Modifier.semantics { selected = playing }.clickable(onClick = play)) {
        Text(ipa, Modifier.width(80.dp), style = MaterialTheme.typography.titleMedium)
        Text(text, Modifier.weight(1f))
        Icon(if (playing) Icons.Outlined.Stop else Icons.AutoMirrored.Outlined.VolumeUp, null)
    }
}

/** The detail pane while nothing is open: the icon and what to pick. */
@Composable
fun EmptyDetail(title: String, icon: ImageVector) {
    // Centred both ways in the pane, with the title centred too so long prompts wrap evenly.
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Icon(icon, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(title, Modifier.padding(top = 12.dp), MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
    }
}
