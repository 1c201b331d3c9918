/*
 * Effect cleanup that shuts the speaker down when the disposable effect leaves composition or
 * restarts.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.DisposableEffectResult
import com.mivono.foxpeeksen.speech.Speaker

internal class SpeakerDisposable(private val speaker: Speaker) : DisposableEffectResult {
    override fun dispose() = speaker.shutdown()
}
