/*
 * Keeps user preferences in a private SharedPreferences file and mirrors each one in Compose
 * state, so screens reading that state recompose when a setter runs. Each setter updates the state
 * first, then queues the disk write with apply().
 */
package com.mivono.foxpeeksen.data

import android.content.Context
import androidx.compose.runtime.mutableStateOf

class AppSettings(context: Context) {
    private val prefs = context.getSharedPreferences("fox_peeks_settings", Context.MODE_PRIVATE)

    /**
     * Starts from the stored code passed through supportedTranslationLanguage, so a missing or
     * unknown value becomes zh-Hans.
     */
    var translationLanguage = mutableStateOf(
        supportedTranslationLanguage(prefs.getString(KEY_LANGUAGE, ""))
    ).also {
        // Persist the normalized code when the stored value was missing or unsupported
        if ((prefs.getString(KEY_LANGUAGE, "") ?: "") != it.value) {
            prefs.edit().putString(KEY_LANGUAGE, it.value).apply()
        }
    }

    /**
     * Defaults to 0.5 when no rate has been saved.
     */
    var speakRate = mutableStateOf(prefs.getFloat(KEY_RATE, 0.5f))

    /** false until the one-time first-run language picker has been completed. */
    var hasPickedLanguage = mutableStateOf(prefs.getBoolean(KEY_PICKED, false))

    /**
     * Stores the code as given; unlike the initial load, it is not checked against the supported
     * list.
     */
    fun setLanguage(value: String) {
        translationLanguage.value = value
        prefs.edit().putString(KEY_LANGUAGE, value).apply()
    }

    fun setSpeakRate(value: Float) {
        speakRate.value = value
        prefs.edit().putFloat(KEY_RATE, value).apply()
    }

    fun finishOnboarding() {
        hasPickedLanguage.value = true
        prefs.edit().putBoolean(KEY_PICKED, true).apply()
    }

    private companion object {
        const val KEY_LANGUAGE = "translationLanguage"
        const val KEY_RATE = "speakRate"
        const val KEY_PICKED = "hasPickedLanguage"
    }
}
