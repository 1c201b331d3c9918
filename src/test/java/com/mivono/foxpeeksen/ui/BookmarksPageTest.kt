/*
 * Robolectric UI tests of the bookmarks page and BookmarkStore. They cover bookmarking from a
 * detail page, the empty state, filtering that ignores case and leading spaces, newest-first
 * ordering and loading of stored entries. State is seeded through onboarded() and the store's
 * preferences before launch(), and a second launch checks that bookmarks persist.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.data.CourseCategory
import com.mivono.foxpeeksen.launch
import com.mivono.foxpeeksen.onboarded
import com.mivono.foxpeeksen.prefs
import com.mivono.foxpeeksen.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarksPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Each call builds a new store that reads what is persisted, so a later call sees earlier
     * writes.
     */
    private fun store() = BookmarkStore(ApplicationProvider.getApplicationContext())

    @Test fun bookmarkFromDetailIsListedOpensAndIsKept() {
        onboarded()
        // The search field is found by its set-text action, and the test waits for the VOCABULARY
        // header before tapping a hit.
        launch().use {
            rule.onNodeWithText("Search").performClick()
            rule.onNode(hasSetTextAction()).performTextInput("brea")
            rule.waitForText("VOCABULARY")
            rule.onNodeWithText("bread").performClick()
            rule.waitForText("a food made from flour", substring = true)
            rule.onNodeWithContentDescription("Bookmark").performClick()
            rule.onNodeWithText("Bookmarks").performClick()
            rule.onNodeWithText("bread").performClick()
            rule.waitForText("a food made from flour", substring = true)
        }
        // A second launch shows the bookmark read back from storage.
        launch()
        rule.onNodeWithText("Bookmarks").performClick()
        rule.onNodeWithText("bread").assertExists()
    }

    @Test fun noBookmarksShowsTheEmptyState() {
        onboarded()
        launch()
        rule.onNodeWithText("Bookmarks").performClick()
        rule.onNodeWithText("No bookmarks yet").assertExists()
        rule.onNodeWithText("Tap the bookmark icon on any lesson to save it here.").assertExists()
    }

    @Test fun filterMatchesNamesIgnoringCase() {
        onboarded()
        // Each toggle adds an entry for a category, an id and a display name.
        store().run { toggle(CourseCategory.Vocabulary, 3, "bread"); toggle(CourseCategory.Phrases, 3, "Thank you") }
        launch()
        rule.onNodeWithText("Bookmarks").performClick()
        // " BRE", with a leading space and in upper case, still matches "bread".
        rule.onNode(hasSetTextAction()).performTextInput(" BRE")
        rule.onNodeWithText("bread").assertExists()
        rule.onNodeWithText("Thank you").assertDoesNotExist()
    }

    @Test fun storeTogglesNewestFirstKeepsAndDropsUnknownCategories() {
        store().run {
            toggle(CourseCategory.Vocabulary, 3, "bread")
            toggle(CourseCategory.Alphabet, 1, "A a")
            toggle(CourseCategory.Phrases, 3, "Thank you")
            // Toggling Alphabet 1 a second time removes it, whatever name is passed. The two
            // entries left are listed newest first.
            toggle(CourseCategory.Alphabet, 1, "renamed")
        }
        assertEquals(listOf("Thank you", "bread"), store().items.map { it.displayName })
        // Writes the JSON straight under "items". On load, the entry with category "lesson" is
        // dropped, while "grammar" maps to CourseCategory.Grammar.
        prefs("fox_peeks_bookmarks").edit().putString(
            "items",
            """[{"category":"lesson","itemId":1,"displayName":"old","createdAt":1},
               {"category":"grammar","itemId":2,"displayName":"Past simple","createdAt":2}]""",
        ).commit()
        assertEquals(listOf(CourseCategory.Grammar to 2), store().items.map { it.category to it.itemId })
    }
}
