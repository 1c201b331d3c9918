/*
 * Launches MainActivity in Robolectric with a launcher intent on a 411×891dp xxhdpi screen and
 * lets it go idle. It then prints every text on screen and writes a PNG of the window to
 * target/screens/start.png. Native graphics mode lets the window draw real pixels, so PixelCopy
 * has an image to capture.
 */
package com.mivono.foxpeeksen

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host (README: `mvn -B -q test -Dtest=AppStart`): Robolectric launches
 * MainActivity as a launcher would on a fresh install, lets it settle, prints the texts on the
 * screen and saves a PNG of the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    /**
     * An empty compose rule starts no activity of its own; it attaches to the one the test
     * launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, MainActivity::class.java.name)
        lateinit var activity: MainActivity
        // onActivity hands over the launched instance so that its window can be read later.
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity = it }
        rule.waitForIdle()
        // The unmerged tree lists each node's own text rather than texts merged into their
        // parents. Because a node can hold several texts, the lists are flattened.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println(it.text) }
        val window = activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        // The copy completes on the main looper with an empty listener, so the looper is idled
        // before the bitmap is used.
        PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val out = File("target/screens/start.png").absoluteFile
        // Creates target/screens when it is missing.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $out")
    }
}
