/*
 * Maps each course category to its title, description, empty-pane prompt and icon, and declares
 * the composition local through which the app's settings reach its pages. Each mapping is a when
 * with no else branch over the same six categories, so a new category must be added to all four
 * before the code compiles.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Rule
import androidx.compose.material.icons.outlined.Abc
import androidx.compose.material.icons.outlined.AutoStories
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.RecordVoiceOver
import androidx.compose.material.icons.outlined.Translate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.mivono.foxpeeksen.R
import com.mivono.foxpeeksen.data.AppSettings
import com.mivono.foxpeeksen.data.CourseCategory

/** The settings that FoxPeeksApp provides to its pages. */
val LocalAppSettings = staticCompositionLocalOf<AppSettings> { error("LocalAppSettings is not provided") }

/**
 * Used for the top bars of the course list and detail pages and for the search section headers;
 * the string is read during composition, so it follows the current configuration.
 */
@Composable
fun CourseCategory.title(): String = stringResource(
    when (this) {
        CourseCategory.Alphabet -> R.string.alphabet
        CourseCategory.Phonics -> R.string.phonics
        CourseCategory.Vocabulary -> R.string.vocabulary
        CourseCategory.Phrases -> R.string.phrases
        CourseCategory.Grammar -> R.string.grammar
        CourseCategory.Reading -> R.string.reading
    }
)

@Composable
fun CourseCategory.description(): String = stringResource(
    when (this) {
        CourseCategory.Alphabet -> R.string.desc_alphabet
        CourseCategory.Phonics -> R.string.desc_phonics
        CourseCategory.Vocabulary -> R.string.desc_vocabulary
        CourseCategory.Phrases -> R.string.desc_phrases
        CourseCategory.Grammar -> R.string.desc_grammar
        CourseCategory.Reading -> R.string.desc_reading
    }
)

/** What the empty detail pane asks for while nothing of this category is open. */
@Composable
fun CourseCategory.prompt(): String = stringResource(
    when (this) {
        CourseCategory.Alphabet -> R.string.select_letter
        CourseCategory.Phonics -> R.string.select_combination
        CourseCategory.Vocabulary -> R.string.select_word
        CourseCategory.Phrases -> R.string.select_phrase
        CourseCategory.Grammar -> R.string.select_rule
        CourseCategory.Reading -> R.string.select_passage
    }
)

/**
 * Unlike the text mappings this is not composable, so it can be called outside composition;
 * callers choose the tint, as BookmarkRow does with the primary colour.
 */
fun CourseCategory.icon(): ImageVector = when (this) {
    CourseCategory.Alphabet -> Icons.Outlined.Abc
    CourseCategory.Phonics -> Icons.Outlined.RecordVoiceOver
    CourseCategory.Vocabulary -> Icons.Outlined.Translate
    CourseCategory.Phrases -> Icons.Outlined.Forum
    CourseCategory.Grammar -> Icons.AutoMirrored.Outlined.Rule
    CourseCategory.Reading -> Icons.Outlined.AutoStories
}
