/*
 * Builds the app's top-level screen. It keeps the speaker's rate in step with the settings, shows
 * onboarding until a language is picked, and then chooses between a sidebar layout and a
 * bottom-tab layout based on window width and the fold choice. All navigation state lives in
 * CourseShell as saveable strings and an int: the tab index, one path per compact tab, the wide
 * destination, and the wide selection. Items are stored as "Category/id" strings, which encode and
 * decode convert to and from ItemRef. When the width class changes, syncWideShellState moves these
 * values between layouts, and the writing-practice overlay and speaker error dialog draw above
 * either layout.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.foxpeeksen.CourseWindow
import com.mivono.foxpeeksen.R
import com.mivono.foxpeeksen.data.AppSettings
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.data.ItemRef
import com.mivono.foxpeeksen.rememberFoldChoice
import com.mivono.foxpeeksen.speech.Speaker

/** The app shell: onboarding first, then either a phone tab bar or the wide
 *  course sidebar with a drill-down detail page. */
@Composable
fun FoxPeeksApp(
    repository: ContentRepository,
    settings: AppSettings,
    bookmarks: BookmarkStore,
    speaker: Speaker,
) {
    // Shut the speaker down when the app leaves composition.
    DisposableEffect(speaker) { SpeakerDisposable(speaker) }
    // Restarts whenever the slider value changes and maps it to three speaker rates. For example,
    // 0.3 gives 0.75, 0.5 gives 1.0 and 0.7 gives 1.25; the boundary values 0.4 and 0.6 both fall
    // to 1.0.
    LaunchedEffect(settings.speakRate.value) {
        speaker.rate =
            when {
                settings.speakRate.value < 0.4f -> 0.75f
                settings.speakRate.value > 0.6f -> 1.25f
                else -> 1.0f
            }
    }

    // Lets any descendant read the settings through LocalAppSettings; the error dialog below sits
    // outside this provider.
    CompositionLocalProvider(LocalAppSettings provides settings) {
        // Until a language has been picked, the shell and all its navigation state are not
        // composed at all.
        if (!settings.hasPickedLanguage.value) {
            Onboarding(settings)
        } else {
            CourseShell(repository, settings, bookmarks, speaker)
        }
    }

    // The dialog shows while the speaker holds an error message, and both dismiss paths set the
    // error back to null, which removes the dialog on the next recomposition.
    speaker.error.value?.let { message ->
        AlertDialog(
            onDismissRequest = { speaker.error.value = null },
            confirmButton = {
                TextButton(onClick = { speaker.error.value = null }) {
                    // Uses the platform's own OK and alert-title strings, so no app string
                    // resources are needed.
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(stringResource(android.R.string.dialog_alert_title)) },
            text = { Text(message) },
        )
    }
}

@Composable
private fun CourseShell(
    repository: ContentRepository,
    settings: AppSettings,
    bookmarks: BookmarkStore,
    speaker: Speaker,
) {
    // Phone layout: selected tab and one path per tab.
    val tabState = rememberSaveable { mutableIntStateOf(0) }
    // Each value is kept both as a state object and as a delegated var, because syncWideShellState
    // needs the state objects themselves to write into.
    var tab by tabState
    // An empty path means the tab shows its root page; the learn path also accepts a bare category
    // name.
    val learnPathState = rememberSaveable { mutableStateOf("") }
    var learnPath by learnPathState
    val searchPathState = rememberSaveable { mutableStateOf("") }
    var searchPath by searchPathState
    val bookmarkPathState = rememberSaveable { mutableStateOf("") }
    var bookmarkPath by bookmarkPathState
    // Wide layout: sidebar destination and the selected item.
    val wideDestState = rememberSaveable { mutableStateOf("course:Alphabet") }
    var wideDest by wideDestState
    // Holds an encoded "Category/id" string, or null when nothing is selected in the wide layout.
    val selectionState = rememberSaveable { mutableStateOf<String?>(null) }
    var selection by selectionState
    // Plain remember, so an open practice overlay is not restored after the activity is recreated.
    var practice by remember { mutableStateOf(false) }
    // Records the width class seen on the previous effect run, so a change can be told apart from
    // the first run.
    val lastWide = remember { mutableStateOf<Boolean?>(null) }

    BoxWithConstraints(Modifier.fillMaxSize()) {
        val chosen = rememberFoldChoice()
        // The width check runs on whole dp, and its result goes through the fold choice's
        // showsSidebar before it picks the layout.
        val wide = chosen.showsSidebar(CourseWindow.isWide(maxWidth.value.toInt()))

        // Carry the open page across a fold or unfold.
        LaunchedEffect(wide) {
            // lastWide is plain remember, so it is null on the first run and after recreation.
            // That first run only records the width class and never overwrites restored paths.
            syncWideShellState(wide, lastWide, tabState, wideDestState, searchPathState, selectionState, bookmarkPathState, learnPathState)
        }

        // Switching to a different course category keeps the selection, but the list and detail
        // below ignore a ref from another category. That selection therefore shows the empty state
        // until the user returns to its category.
        if (wide) {
            WideCourse(
                widthDp = maxWidth.value.toInt(),
                repository = repository,
                bookmarks = bookmarks,
                speaker = speaker,
                settings = settings,
                wideDest = wideDest,
                selection = selection,
                onDest = {
                    wideDest = it
                    if (!it.startsWith("course:")) selection = null
                },
                onSelect = { selection = it },
                onPractice = { practice = true },
            )
        } else {
            CompactCourse(
                tab = tab,
                onTab = { tab = it },
                repository = repository,
                bookmarks = bookmarks,
                speaker = speaker,
                settings = settings,
                learnPath = learnPath,
                searchPath = searchPath,
                bookmarkPath = bookmarkPath,
                onLearn = { learnPath = it },
                onSearch = { searchPath = it },
                onBookmarks = { bookmarkPath = it },
                onPractice = { practice = true },
            )
        }

        // Drawn last in the Box, so the overlay covers whichever layout is showing.
        if (practice) {
            WritingPractice(onClose = { practice = false })
        }
    }
}

@Composable
private fun WideCourse(
    widthDp: Int,
    repository: ContentRepository,
    bookmarks: BookmarkStore,
    speaker: Speaker,
    settings: AppSettings,
    wideDest: String,
    selection: String?,
    onDest: (String) -> Unit,
    onSelect: (String) -> Unit,
    onPractice: () -> Unit,
) {
    val choice = rememberFoldChoice()
    // The sidebar width comes from CourseWindow.railDp(widthDp), passed through the fold choice's
    // columnWidth.
    val sidebarWidth = choice.columnWidth(CourseWindow.railDp(widthDp).dp)
    // The list pane is sized from the width left after the sidebar, clamped to zero. For example,
    // 900 dp with an 80 dp sidebar passes 820 to listDp.
    val paneWidth = CourseWindow.listDp(
        (widthDp.dp - sidebarWidth).value.toInt().coerceAtLeast(0)
    ).dp
    // All course destinations light up the same sidebar entry, so the sidebar is told only
    // "course" plus the category.
    val selectedDest: String = if (wideDest.startsWith("course:")) "course" else wideDest
    // For "search" or "bookmarks" the prefix is not present, so the whole string is matched
    // against category names. The when below tests those destinations before it tests category.
    val category = wideDest.removePrefix("course:").let { key ->
        CourseCategory.entries.firstOrNull { it.name == key }
    }
    // One decoded selection serves search, bookmarks and courses alike, so an item picked in
    // search stays selected when the user switches to bookmarks.
    val ref = decode(selection)

    Row(Modifier.fillMaxSize()) {
        Box(Modifier.width(sidebarWidth).padding(end = choice.columnGap()).fillMaxHeight()) {
            Sidebar(
                selected = category,
                selectedDest = selectedDest,
                onCategory = { onDest("course:${it.name}") },
                onSearch = { onDest("search") },
                onBookmarks = { onDest("bookmarks") },
                onSettings = { onDest("settings") },
            )
        }
        VerticalDivider()

        // Takes all the width left after the sidebar and divider.
        Box(Modifier.weight(1f).fillMaxHeight()) {
            when {
                wideDest == "settings" -> SettingsPage(settings)
                // Search results and bookmarks pass no back action in this layout, since the list
                // stays visible beside the detail.
                wideDest == "search" -> TwoPane(
                    listWidth = paneWidth,
                    list = { SearchPage(repository, ref, onSelect = { onSelect(encode(it)) }, back = null) },
                    detail = {
                        DetailOrEmpty(repository, bookmarks, speaker, ref, null, onPractice, stringResource(R.string.select_result), Icons.Outlined.Search)
                    },
                )
                wideDest == "bookmarks" -> when {
                    // No split while there are no bookmarks.
                    bookmarks.items.isEmpty() ->
                        BookmarksPage(bookmarks, ref, onSelect = { onSelect(encode(it)) }, back = null)
                    else -> TwoPane(
                        listWidth = paneWidth,
                        list = { BookmarksPage(bookmarks, ref, onSelect = { onSelect(encode(it)) }, back = null) },
                        detail = {
                            DetailOrEmpty(repository, bookmarks, speaker, ref, null, onPractice, stringResource(R.string.select_bookmark), Icons.Outlined.BookmarkBorder)
                        },
                    )
                }
                category != null -> {
                    TwoPane(
                        listWidth = paneWidth,
                        list = {
                            val selectedId = ref?.takeIf { it.category == category }?.id
                            CourseList(repository, category, selectedId, embedded = true, back = null, onSelect = { onSelect(encode(it)) })
                        },
                        detail = {
                            val courseRef = ref?.takeIf { it.category == category }
                            DetailOrEmpty(repository, bookmarks, speaker, courseRef, null, onPractice, category.prompt(), category.icon())
                        },
                    )
                }
            }
        }
    }
}

/**
 * The list gets a fixed width and the detail takes the rest, with a divider between them.
 */
@Composable
private fun TwoPane(
    listWidth: Dp,
    list: @Composable () -> Unit,
    detail: @Composable () -> Unit,
) {
    Row(Modifier.fillMaxSize()) {
        Box(Modifier.width(listWidth).fillMaxHeight()) { list() }
        VerticalDivider()
        Box(Modifier.weight(1f).fillMaxHeight()) { detail() }
    }
}

@Composable
private fun DetailOrEmpty(
    repository: ContentRepository,
    bookmarks: BookmarkStore,
    speaker: Speaker,
    ref: ItemRef?,
    onBack: (() -> Unit)?,
    onPractice: () -> Unit,
    emptyTitle: String,
    emptyIcon: ImageVector,
) {
    // A null ref shows a placeholder with a prompt and icon; otherwise the full detail page is
    // shown.
    if (ref == null) {
        EmptyDetail(emptyTitle, emptyIcon)
    } else {
        DetailPage(repository, bookmarks, speaker, ref, onBack, onPractice)
    }
}

@Composable
private fun CompactCourse(
    tab: Int,
    onTab: (Int) -> Unit,
    repository: ContentRepository,
    bookmarks: BookmarkStore,
    speaker: Speaker,
    settings: AppSettings,
    learnPath: String,
    searchPath: String,
    bookmarkPath: String,
    onLearn: (String) -> Unit,
    onSearch: (String) -> Unit,
    onBookmarks: (String) -> Unit,
    onPractice: () -> Unit,
) {
    Scaffold(
        bottomBar = {
            NavigationBar {
                // Tab indices are 0 learn, 1 search, 2 bookmarks and 3 settings; the when below
                // sends any other value to the learn branch.
                NavigationBarItem(selected = tab == 0, onClick = { onTab(0) },
                    icon = { Icon(Icons.AutoMirrored.Outlined.MenuBook, null) },
                    label = { Text(stringResource(R.string.tab_learn)) })
                NavigationBarItem(selected = tab == 1, onClick = { onTab(1) },
                    icon = { Icon(Icons.Outlined.Search, null) },
                    label = { Text(stringResource(R.string.tab_search)) })
                NavigationBarItem(selected = tab == 2, onClick = { onTab(2) },
                    icon = { Icon(Icons.Outlined.BookmarkBorder, null) },
                    label = { Text(stringResource(R.string.tab_bookmarks)) })
                NavigationBarItem(selected = tab == 3, onClick = { onTab(3) },
                    icon = { Icon(Icons.Outlined.Settings, null) },
                    label = { Text(stringResource(R.string.tab_settings)) })
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding())) {
            // Each tab keeps its own path, so switching tabs and back returns to the page the user
            // left.
            when (tab) {
                1 -> CompactDetailStack(
                    path = searchPath,
                    repository = repository,
                    bookmarks = bookmarks,
                    speaker = speaker,
                    onPractice = onPractice,
                    onPath = onSearch,
                ) {
                    // The decoded search path is also passed to the search page as its current
                    // selection.
                    SearchPage(repository, decode(searchPath), onSelect = { onSearch(encode(it)) }, back = null)
                }

                2 -> CompactDetailStack(
                    path = bookmarkPath,
                    repository = repository,
                    bookmarks = bookmarks,
                    speaker = speaker,
                    onPractice = onPractice,
                    onPath = onBookmarks,
                ) {
                    BookmarksPage(bookmarks, decode(bookmarkPath), onSelect = { onBookmarks(encode(it)) }, back = null)
                }

                3 -> SettingsPage(settings)

                // Learn tab: "Category/id" is a detail, "Category" a course list, "" the home.
                else -> when {
                    // A slash marks a detail page, and back trims the path to its category. For
                    // example, "Alphabet/3" goes back to "Alphabet", which shows that course list.
                    learnPath.contains("/") -> DetailPage(
                        repository, bookmarks, speaker, decode(learnPath)!!,
                        back = { onLearn(learnPath.substringBefore("/")) }, onPractice,
                    )
                    learnPath.isNotEmpty() -> {
                        // The bare path is looked up by exact match against the enum names.
                        val category = CourseCategory.entries.first { it.name == learnPath }
                        // Back from the course list clears the path to reach the category home,
                        // and picking an item appends its id to the path.
                        CourseList(repository, category, null, embedded = false, back = { onLearn("") }, onSelect = { onLearn(encode(it)) })
                    }
                    else -> CategoryHome { category -> onLearn(category.name) }
                }
            }
        }
    }
}

/**
 * One compact tab: the tab root, or the detail page when `path` encodes an
 * item. Back from the detail clears the path.
 */
@Composable
private fun CompactDetailStack(
    path: String,
    repository: ContentRepository,
    bookmarks: BookmarkStore,
    speaker: Speaker,
    onPractice: () -> Unit,
    onPath: (String) -> Unit,
    root: @Composable () -> Unit,
) {
    // When the path does not decode, the tab root is shown, so a malformed path falls back to the
    // root page.
    val ref = decode(path)
    if (ref == null) {
        root()
    } else {
        // Back clears the whole path rather than popping one level, since these stacks are only
        // ever one level deep.
        DetailPage(repository, bookmarks, speaker, ref, back = { onPath("") }, onPractice)
    }
}

// ---- ItemRef <-> opaque String path ----
private fun encode(ref: ItemRef): String = "${ref.category.name}/${ref.id}"
/**
 * Splits at the first slash. A null or blank value, a value without a slash, an unknown category
 * or a non-integer id each give null. For example, "Alphabet/x" and "Alphabet/3/4" both return
 * null, because "x" and "3/4" fail toIntOrNull.
 */
private fun decode(value: String?): ItemRef? {
    if (value.isNullOrBlank() || !value.contains("/")) return null
    val category = CourseCategory.entries.firstOrNull { it.name == value.substringBefore("/") } ?: return null
    val id = value.substringAfter("/").toIntOrNull() ?: return null
    return ItemRef(category, id)
}
