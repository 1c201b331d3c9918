/*
 * Plays either spoken text through the platform text-to-speech engine or bundled phoneme audio
 * assets, one at a time. Both paths share playingId, a Compose state holding the id of whatever is
 * playing, which callbacks clear when playback ends. Each toggle stops the current playback first.
 * Call shutdown last to release the engine.
 */
package com.mivono.foxpeeksen.speech

import android.content.Context
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

class Speaker(context: Context) {
    private val appContext = context.applicationContext
    private var tts: TextToSpeech? = null
    private var player: MediaPlayer? = null
    /**
     * Set only by the engine's init callback; until it reports success, toggleText silently does
     * nothing.
     */
    private var ready: Boolean = false

    val playingId: MutableState<String?> = mutableStateOf<String?>(null)
    val error: MutableState<String?> = mutableStateOf<String?>(null)
    /**
     * Read on each toggleText call, so a change applies to the next utterance.
     */
    var rate: Float = 1.0f

    init {
        tts = TextToSpeech(appContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                tts?.language = Locale.US
            }
        }.also { engine ->
            engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) = Unit
                override fun onDone(utteranceId: String?) {
                    // The id check stops a late callback for an earlier utterance from clearing
                    // the one now playing.
                    if (playingId.value == utteranceId) {
                        playingId.value = null
                    }
                }
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {
                    if (playingId.value == utteranceId) {
                        playingId.value = null
                    }
                }
            })
        }
    }

    fun toggleText(text: String) {
        // The text doubles as the utterance id, so toggling the same text while it plays stops it.
        if (playingId.value == text) {
            stop()
            return
        }
        stop()
        val engine = tts ?: return
        if (!ready) return
        engine.setSpeechRate(rate)
        playingId.value = text
        // A refused utterance (ERROR) never plays, so it must not stay marked as playing.
        if (engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text) == TextToSpeech.ERROR) {
            error.value = "Unable to play"
            playingId.value = null
        }
    }

    fun toggleFile(name: String) {
        // Asset playback is tracked with a "file:" prefix so it never matches spoken text ids
        val key = "file:$name"
        if (playingId.value == key) {
            stop()
            return
        }
        stop()
        try {
            // openFd fails on compressed assets, so such a file ends up in the catch below.
            val fd = appContext.assets.openFd("phoneme/$name")
            val p = MediaPlayer()
            p.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            fd.close()
            // The player releases itself when it finishes, and the field is cleared only if no
            // newer player has replaced it.
            p.setOnCompletionListener {
                if (playingId.value == key) playingId.value = null
                it.release()
                if (player == it) player = null
            }
            p.prepare()
            player = p
            playingId.value = key
            p.start()
        } catch (e: Exception) {
            error.value = e.message ?: "Unable to play"
            playingId.value = null
        }
    }

    fun stop() {
        tts?.stop()
        player?.let {
            it.stop()
            it.release()
        }
        player = null
        playingId.value = null
    }

    fun shutdown() {
        stop()
        // After this, toggleText returns early because tts is null, while toggleFile still plays.
        tts?.shutdown()
        tts = null
    }
}
