/*
 * Draws the shell's pages: the first-run language picker, the learn home, the wide layout's
 * navigation column and the settings page. Onboarding keeps its pick in local state and writes
 * nothing to AppSettings until the button is pressed. SettingsPage writes each tap straight to
 * AppSettings and reads its selection back from there. CategoryHome and Sidebar walk
 * CourseCategory.entries and only report clicks through callbacks, so the caller does the
 * navigation. ChoiceRow is the shared row for both the language choices and the speed choices.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.foxpeeksen.R
import com.mivono.foxpeeksen.data.AppSettings
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.data.translationLanguages
import com.mivono.pebble.ListRow
import com.mivono.pebble.SectionHeader

/** The first-run language picker; "get started" stores the choice and opens the shell. */
@Composable
fun Onboarding(settings: AppSettings) {
    // The pick starts from the stored language and survives configuration changes through
    // rememberSaveable. Tapping a row changes only this local value.
    var code by rememberSaveable { mutableStateOf(settings.translationLanguage.value) }
    Column(Modifier.fillMaxSize().navigationBarsPadding()) {
        CoursePageParts.onboardingTopBar(Modifier)
        // weight(1f) gives the scrolling column whatever height the top bar and button leave free.
        // The button therefore stays pinned at the bottom while the content above it scrolls.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.tagline), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.language), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleSmall)
            // Each pair is destructured into a code and a label. The row whose code equals the
            // pending pick is the one that shows as chosen, with a leading radio button.
            translationLanguages.forEach { (c, label) -> ChoiceRow(label, c == code, radio = true) { code = c } }
            CoursePageParts.onboardingDisclaimerHeader()
            CoursePageParts.longDisclaimer()
        }
        // This button is the only place the local pick is written: the language is stored first,
        // then onboarding is marked finished.
        Button(
            onClick = {
                settings.setLanguage(code)
                settings.finishOnboarding()
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.get_started)) }
    }
}

/** The learn home: one row per category. */
@Composable
fun CategoryHome(onCategory: (CourseCategory) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        CoursePageParts.homeTopBar(Modifier)
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Categories appear in their declaration order, one clickable row each, and the row
            // passes its category to the caller.
            CourseCategory.entries.forEach { category ->
                ListRow(Modifier.clickable { onCategory(category) }) {
                    // The icon has no content description; the title text beside it carries the
                    // meaning.
                    Icon(category.icon(), null, tint = MaterialTheme.colorScheme.primary)
                    Column(Modifier.padding(start = 16.dp)) {
                        Text(category.title(), style = MaterialTheme.typography.titleMedium)
                        Text(category.description(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/** The wide layout's navigation column; [selectedDest] is "course", "search", "bookmarks" or "settings". */
@Composable
fun Sidebar(
    selected: CourseCategory?,
    selectedDest: String,
    onCategory: (CourseCategory) -> Unit,
    onSearch: () -> Unit,
    onBookmarks: () -> Unit,
    onSettings: () -> Unit,
) {
    // systemBarsPadding keeps the column clear of the status and navigation bars. The whole column
    // scrolls, so every item stays reachable on a short window.
    Column(Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
        Text(stringResource(R.string.app_name), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        SectionHeader(stringResource(R.string.learn))
        // A category is highlighted only while selectedDest is "course" and it equals selected.
        // For example, selected = Grammar with selectedDest "search" highlights only Search, and a
        // null selected highlights no category.
        CourseCategory.entries.forEach { category ->
            SidebarItem(category.icon(), category.title(), selectedDest == "course" && selected == category) { onCategory(category) }
        }
        // The three fixed destinations compare selectedDest against literal strings, so any other
        // value highlights none of them.
        SidebarItem(Icons.Outlined.Search, stringResource(R.string.search), selectedDest == "search", onSearch)
        SidebarItem(Icons.Outlined.BookmarkBorder, stringResource(R.string.bookmarks), selectedDest == "bookmarks", onBookmarks)
        SidebarItem(Icons.Outlined.Settings, stringResource(R.string.settings), selectedDest == "settings", onSettings)
    }
}

/**
 * The icon gets no content description because the label sits next to it.
 */
@Composable
private fun SidebarItem(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
    NavigationDrawerItem(label = { Text(label) }, selected = selected, onClick = onClick, icon = { Icon(icon, null) })
}

/** Translation language, speech speed and the disclaimer. */
@Composable
fun SettingsPage(settings: AppSettings) {
    // The same thresholds as FoxPeeksApp: 0 slow, 1 normal, 2 fast.
    val rate = settings.speakRate.value
    // Buckets the stored rate: below 0.4 is slow (0), above 0.6 is fast (2), and anything else,
    // including exactly 0.4 or 0.6, is normal (1). For example, 0.5 gives 1.
    val speed = if (rate < 0.4f) 0 else if (rate > 0.6f) 2 else 1
    Column(Modifier.fillMaxSize()) {
        CoursePageParts.settingsTopBar(Modifier)
        Column(Modifier.verticalScroll(rememberScrollState())) {
            CoursePageParts.translationHeader()
            // There is no local state here: each tap is written at once, and the chosen row is
            // read straight from the stored language.
            translationLanguages.forEach { (code, label) ->
                ChoiceRow(label, settings.translationLanguage.value == code) { settings.setLanguage(code) }
            }
            CoursePageParts.translationFooter()
            CoursePageParts.speechHeader()
            // A tap stores 0.25 × (index + 1): slow 0.25, normal 0.5, fast 0.75. Each value falls
            // inside its own bucket above, so the tapped row reads back as chosen.
            listOf(R.string.slow, R.string.normal, R.string.fast).forEachIndexed { index, label ->
                ChoiceRow(stringResource(label), speed == index) { settings.setSpeakRate(0.25f * (index + 1)) }
            }
            CoursePageParts.disclaimerHeader()
            CoursePageParts.shortDisclaimer()
        }
    }
}

/** A selectable row: a leading radio button when [radio], else a trailing check while chosen. */
@Composable
private fun ChoiceRow(label: String, chosen: Boolean, radio: Boolean = false, onClick: () -> Unit) {
    // selectable puts the click and the selected semantics on the whole row. The RadioButton gets
    // a null onClick, so the row alone handles taps.
    ListRow(Modifier.selectable(chosen, onClick = onClick)) {
        if (radio) RadioButton(chosen, null)
        // weight(1f) pushes the check icon to the trailing edge. The start padding is added only
        // when a radio button precedes the label.
        Text(label, Modifier.weight(1f).padding(start = if (radio) 16.dp else 0.dp))
        if (!radio && chosen) Icon(Icons.Outlined.Check, null, tint = MaterialTheme.colorScheme.primary)
    }
}
