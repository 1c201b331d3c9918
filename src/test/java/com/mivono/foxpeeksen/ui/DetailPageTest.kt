/*
 * Robolectric UI tests that go from the learn home into each category's detail page on a 411×891dp
 * screen. They check the shown data and translations, sound-file playback against speech, the
 * bookmark toggle, the writing overlay and playback errors. Speech runs through Robolectric's
 * TextToSpeech shadow, which readyTts() must mark ready before any text is spoken.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.launch
import com.mivono.foxpeeksen.onboarded
import com.mivono.foxpeeksen.readyTts
import com.mivono.foxpeeksen.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DetailPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    /** From the Learn home: the category, then the item; waits for each text of the detail. */
    private fun open(category: String, item: String, vararg shows: String) {
        // Clicks the category, waits for the item, opens it, then waits for each given text as a
        // substring.
        rule.onNodeWithText(category).performClick()
        rule.waitForText(item)
        rule.onNodeWithText(item).performClick()
        shows.forEach { rule.waitForText(it, substring = true) }
    }

    /**
     * Two backs lead from the detail page to the list, then to the home.
     */
    private fun backHome() = repeat(2) { rule.onNodeWithContentDescription("Back").performClick() }

    private fun openLetterA() {
        onboarded()
        launch()
        open("Alphabet", "A a", "apple")
    }

    @Test fun eachDetailShowsItsDataAndTranslations() {
        onboarded()
        launch()
        // onboarded() stores zh-Hans, so Chinese translations appear next to the English.
        open("Alphabet", "A a", "PRONUNCIATIONS", "/æ/", "apple", "/eɪ/", "cake")
        backHome()
        open("Phonics", "sh", "/ʃ/", "ship, fish, shop")
        backHome()
        open(
            "Vocabulary", "take", "动词", "verb", "to carry or bring something with you", "带；随身携带某物",
            "Take an umbrella with you.", "take off", "脱下（衣服或鞋子）", "Please take off your shoes.",
        )
        backHome()
        open(
            "Phrases", "Excuse me", "used to politely get someone's attention", "用来礼貌地引起别人的注意",
            "A: Excuse me, where is the station?", "On a crowded bus.", "用来请别人让路",
        )
        backHome()
        open(
            "Grammar", "Present simple", "一般现在时", "Use the present simple for habits",
            "一般现在时用于表示习惯", "EXAMPLES", "She works in a hospital.",
        )
        backHome()
        open("Reading", "My Family", "My name is Lily.", "VOCABULARY", "a person whose job is to teach", "老师；以教书为职业的人")
    }

    @Test fun aSoundFilePlaysAndAPronunciationWithoutOneIsSpoken() {
        // Every media source reports a 60-second length, so the MediaPlayer shadow can prepare
        // instead of failing, as it does in the error test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        openLetterA()
        readyTts()
        // "apple" has a sound file, and its row shows as selected while it plays. "cake" has none,
        // so it is spoken and the selection leaves "apple".
        rule.onNodeWithText("apple").performClick().assertIsSelected()
        rule.onNodeWithText("cake").performClick()
        rule.onNodeWithText("apple").assertIsNotSelected()
        assertEquals("cake", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // The speak button says the uppercase letter.
        rule.onNodeWithContentDescription("Speak").performClick()
        assertEquals("A", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test fun theBookmarkToggleAddsAndRemovesTheItem() {
        openLetterA()
        val bookmark = rule.onNodeWithContentDescription("Bookmark")
        bookmark.performClick()
        // Reads a new store each time, so each check sees what was just persisted.
        fun stored() = BookmarkStore(ApplicationProvider.getApplicationContext()).items.map { it.displayName }
        assertEquals(listOf("A a"), stored())
        bookmark.performClick()
        assertEquals(emptyList<String>(), stored())
    }

    @Test fun practiceDrawsClearsAndCloses() {
        openLetterA()
        rule.onNodeWithContentDescription("Practice writing").performClick()
        // Clear starts disabled, and a swipe across the root draws a stroke that enables it.
        val clear = rule.onNodeWithContentDescription("Clear").assertIsNotEnabled()
        rule.onRoot().performTouchInput { swipe(center, center + Offset(120f, 80f)) }
        clear.assertIsEnabled().performClick().assertIsNotEnabled()
        rule.onNodeWithContentDescription("Close").performClick()
        // After closing, the overlay is gone and the detail page beneath it is still there.
        rule.onNodeWithContentDescription("Clear").assertDoesNotExist()
        rule.onNodeWithText("apple").assertExists()
    }

    @Test fun aFailedPlaybackShowsTheErrorUntilOk() {
        openLetterA()
        // With no media info set, playback fails, the row stays unselected, and the failure's
        // message shows until OK is pressed.
        rule.onNodeWithText("apple").performClick().assertIsNotSelected()
        rule.waitForText("Don't know what to do with dataSource", substring = true)
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Don't know what to do with dataSource", substring = true).assertDoesNotExist()
        readyTts()
        // Shutting the engine down makes speaking "cake" fail, which shows "Unable to play".
        ShadowTextToSpeech.getLastTextToSpeechInstance().shutdown()
        rule.onNodeWithText("cake").performClick().assertIsNotSelected()
        rule.onNodeWithText("Unable to play").assertExists()
    }
}
