package com.mivono.foxpeeksen

import android.content.Context
import android.content.SharedPreferences
import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

// The host's part for the tests: stored preferences, starting MainActivity, the speech engine.

fun prefs(name: String): SharedPreferences =
    ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, Context.MODE_PRIVATE)

/** Stores what a finished first run leaves behind, so MainActivity opens the shell. */
fun onboarded(language: String = "zh-Hans") {
    prefs("fox_peeks_settings").edit().putBoolean("hasPickedLanguage", true).putString("translationLanguage", language).commit()
}

fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(5_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Robolectric never answers the app's TextToSpeech by itself: the engine reports it is ready. */
fun readyTts() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
