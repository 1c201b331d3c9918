/*
 * Starts the app's Compose UI: it creates the settings, bookmark store, content repository and
 * speaker once, then passes them to the root composable inside the app theme.
 */
package com.mivono.foxpeeksen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import com.mivono.foxpeeksen.data.AppSettings
import com.mivono.foxpeeksen.data.BookmarkStore
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.speech.Speaker
import com.mivono.foxpeeksen.ui.FoxPeeksApp
import com.mivono.foxpeeksen.ui.theme.FoxPeeksEnTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // remember keeps each object across recompositions, but an activity recreation runs
            // onCreate again and builds new instances.
            val settings = remember { AppSettings(this) }
            val store = remember { BookmarkStore(this) }
            // The repository gets a lambda, not a fixed code, so each translation lookup reads
            // whatever language the settings hold at that moment.
            val repository = remember { ContentRepository(this) { settings.translationLanguage.value } }
            val speaker = remember { Speaker(this) }

            FoxPeeksEnTheme {
                FoxPeeksApp(
                    repository,
                    settings,
                    store,
                    speaker
                )
            }
        }
    }
}
