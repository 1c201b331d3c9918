/*
 * Robolectric Compose tests drive the search page: a shared setup calls onboarded() and launch()
 * and clicks Search, then each test types into the one text field and waits for results or the
 * empty states. The wide-window test also bookmarks the opened item and reopens it from Bookmarks,
 * so the bookmark click must come before Bookmarks is opened.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mivono.foxpeeksen.launch
import com.mivono.foxpeeksen.onboarded
import com.mivono.foxpeeksen.waitForText
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SearchPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * onboarded() runs before launch() so the activity starts from that state, and the Search
     * click opens the page every test begins on.
     */
    @Before fun openSearch() {
        onboarded()
        launch()
        rule.onNodeWithText("Search").performClick()
    }

    @Test @Config(qualifiers = "w1000dp-h800dp")
    fun wideSearchAndBookmarksOpenTheirItemsBesideTheList() {
        rule.onNodeWithText("Select a search result").assertExists()
        // hasSetTextAction finds the query field without relying on its label, and "bre" is a
        // prefix of "bread".
        rule.onNode(hasSetTextAction()).performTextInput("bre")
        rule.waitForText("bread")
        rule.onNodeWithText("bread").performClick()
        // substring = true lets the definition match inside a longer text node.
        rule.waitForText("a food made from flour", substring = true)
        rule.onNodeWithContentDescription("Bookmark").performClick()
        rule.onNodeWithText("Bookmarks").performClick()
        rule.onNodeWithText("Select a bookmark").assertExists()
        rule.onNodeWithText("bread").performClick()
        rule.waitForText("a food made from flour", substring = true)
    }

    @Test fun typedQueryShowsGroupedResultsAndOpensOne() {
        // The spaces around " br " are expected to be ignored, and one query gives both vocabulary
        // and reading matches under their group headers.
        rule.onNode(hasSetTextAction()).performTextInput(" br ")
        rule.waitForText("VOCABULARY")
        rule.onNodeWithText("READING").assertExists()
        rule.onNodeWithText("Breakfast Time").assertExists()
        rule.onNodeWithText("bread").performClick()
        rule.waitForText("a food made from flour", substring = true)
    }

    @Test fun blankAndUnmatchedQueriesShowTheirStates() {
        rule.onNodeWithText("Type a word to search the course.").assertExists()
        // "b%d" would match "bread" if % worked as a pattern wildcard, so "No results" shows it is
        // taken literally.
        rule.onNode(hasSetTextAction()).performTextInput("b%d")
        rule.waitForText("No results")
        rule.onNodeWithContentDescription("Clear text").performClick()
        rule.waitForText("Type a word to search the course.")
        // A query of only spaces counts as blank and brings back the prompt.
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.waitForText("Type a word to search the course.")
    }
}
