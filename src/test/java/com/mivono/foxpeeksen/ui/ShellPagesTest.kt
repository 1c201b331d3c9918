/*
 * Robolectric Compose tests cover the app shell: onboarding, the home category lists, tag
 * filtering, settings, and how the layout answers window size and folds. Tests that need a size
 * fix it with a Config qualifier. The foldable setup swaps the window layout source for a flow the
 * test owns, so hinge() can add or remove a fold while the activity runs, and the teardown resets
 * it. Values the UI writes are read back through prefs() to check what was saved.
 */
package com.mivono.foxpeeksen.ui

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import androidx.window.layout.WindowLayoutInfo
import com.mivono.foxpeeksen.MainActivity
import com.mivono.foxpeeksen.launch
import com.mivono.foxpeeksen.onboarded
import com.mivono.foxpeeksen.prefs
import com.mivono.foxpeeksen.waitForText
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ShellPagesTest {
    @get:Rule val rule = createEmptyComposeRule()

    /** The window's fold as a foldable reports it; empty means none. */
    private val layout = MutableStateFlow(WindowLayoutInfo(emptyList()))

    /**
     * The decorator ignores the tracker it wraps and returns layout for any activity, so folds
     * change only when a test sets its value.
     */
    @Before
    fun foldable() = WindowInfoTracker.overrideDecorator(object : WindowInfoTrackerDecorator {
        override fun decorate(tracker: WindowInfoTracker) = object : WindowInfoTracker {
            override fun windowLayoutInfo(activity: Activity) = layout
        }
    })

    /**
     * Resetting restores the default tracker so the override does not carry into later tests.
     */
    @After
    fun unfold() = WindowInfoTracker.reset()

    /**
     * The getter reads the density afresh on each access, so it follows any qualifier change made
     * during a test.
     */
    private val density get() = RuntimeEnvironment.getApplication().resources.displayMetrics.density

    /** A half-opened hinge at these dp bounds, or none for null. */
    private fun hinge(bounds: Rect?) {
        // Bounds arrive in dp and are scaled to pixels, e.g. at density 2 the dp rect (0, 400,
        // 1000, 400) becomes (0, 800, 2000, 800).
        val d = density
        layout.value = WindowLayoutInfo(listOfNotNull(bounds?.let { b ->
            object : FoldingFeature {
                override val bounds = Rect((b.left * d).toInt(), (b.top * d).toInt(), (b.right * d).toInt(), (b.bottom * d).toInt())
                override val state = FoldingFeature.State.HALF_OPENED
                // A zero-width rect such as (300, 0, 300, 800) has height 800 > width 0 and is
                // vertical, while (0, 400, 1000, 400) has height 0 and is horizontal.
                override val orientation = if (b.height() > b.width()) FoldingFeature.Orientation.VERTICAL else FoldingFeature.Orientation.HORIZONTAL
                override val isSeparating = true
                override val occlusionType = FoldingFeature.OcclusionType.NONE
            }
        }))
        // Waiting for idle lets the UI recompose with the new layout before the caller asserts.
        rule.waitForIdle()
    }

    @Test
    fun onboardingOpensTheShellAndIsNotShownAgain() {
        // use closes each launch when its block ends, so the second launch is a new start that
        // must not show onboarding again.
        launch().use {
            rule.waitForText("Get started")
            rule.onNodeWithText("日本語").performClick().assertIsSelected()
            rule.onNodeWithText("Get started").performClick()
            rule.waitForText("Alphabet")
        }
        // Picking 日本語 during onboarding is expected to store "ja" as translationLanguage.
        assertEquals("ja", prefs("fox_peeks_settings").getString("translationLanguage", null))
        launch().use {
            rule.waitForText("Learn")
            rule.onNodeWithText("Get started").assertDoesNotExist()
        }
    }

    @Test
    fun homeOpensEachCategoryList() {
        onboarded()
        launch()
        mapOf(
            "Alphabet" to listOf("A a"), "Phonics" to listOf("sh"), "Vocabulary" to listOf("All", "动物", "apple"),
            "Phrases" to listOf("Good morning"), "Grammar" to listOf("VERB TENSES", "Present simple", "一般现在时"),
            "Reading" to listOf("My Family"),
        ).forEach { (category, rows) ->
            rule.onNodeWithText(category).performScrollTo().performClick()
            // Each category must show all its listed rows before Back returns home for the next
            // entry.
            rows.forEach { rule.waitForText(it) }
            rule.onNodeWithContentDescription("Back").performClick()
        }
    }

    @Test
    fun tagFilterAndSettingsLanguageAndSpeed() {
        onboarded("zh-Hans")
        launch()
        rule.onNodeWithText("Vocabulary").performClick()
        rule.waitForText("食物")
        rule.onNodeWithText("动物").performClick()
        // Selecting a tag filters the list: the test waits until "apple" is gone, then "cat" must
        // still be there.
        rule.waitUntil { rule.onAllNodesWithText("apple").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("cat").assertExists()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("日本語").performClick().assertIsSelected()
        rule.onNodeWithText("Fast").performScrollTo().performClick().assertIsSelected()
        // "Fast" is expected to save speakRate 0.75f; the 0f default makes a missing key fail the
        // check.
        assertEquals(0.75f, prefs("fox_peeks_settings").getFloat("speakRate", 0f))
        rule.onNodeWithText("Learn").performClick()
        // After the language change, the tag labels shown under Learn must switch to the Japanese
        // ones.
        rule.waitForText("食べ物")
        rule.onNodeWithText("食物").assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "w1000dp-h800dp")
    fun wideShowsTwoPanesAndTheOpenItemCarriesOverAHorizontalHinge() {
        onboarded()
        launch()
        rule.waitForText("A a")
        // At 1000dp wide the list and the detail placeholder appear together with every navigation
        // entry.
        listOf("Select a letter", "Reading", "Search", "Bookmarks", "Settings").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Grammar").performClick()
        rule.waitForText("Present simple")
        rule.onNodeWithText("Present simple").performClick()
        rule.waitForText("habits, routines", substring = true)
        // A horizontal hinge across the middle changes the shell: "Learn" appears and "Reading" is
        // gone, but the open grammar rule stays on screen.
        hinge(Rect(0, 400, 1000, 400))
        rule.onNodeWithText("Learn").assertExists()
        rule.onNodeWithText("Reading").assertDoesNotExist()
        rule.waitForText("habits, routines", substring = true)
        // Removing the hinge returns to two panes with the same rule open, so the placeholder text
        // must not appear.
        hinge(null)
        rule.waitForText("Present simple")
        rule.onNodeWithText("Learn").assertDoesNotExist()
        rule.onNodeWithText("Select a grammar rule").assertDoesNotExist()
        rule.onNodeWithText("habits, routines", substring = true).assertExists()
    }

    @Test
    @Config(qualifiers = "w600dp-h800dp")
    fun verticalHingeGivesTheBookLayout() {
        onboarded()
        launch()
        rule.waitForText("Learn")
        // A vertical hinge at x = 300 splits the 600dp window into two 300dp halves, the book
        // layout.
        hinge(Rect(300, 0, 300, 800))
        rule.waitForText("A a")
        rule.onNodeWithText("Learn").assertDoesNotExist()
        // The sidebar column reaches the hinge's far edge (the 24dp gap around x = 300).
        assertTrue(rule.onNodeWithText("A a").fetchSemanticsNode().boundsInRoot.left > 312 * density)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun unfoldingKeepsTheOpenPage() {
        onboarded()
        // The activity is built directly to keep its controller for the configuration change
        // below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithText("Grammar").performScrollTo().performClick()
        rule.waitForText("Past simple")
        rule.onNodeWithText("Past simple").performClick()
        rule.waitForText("finished actions", substring = true)
        // In the narrow window the rule's detail replaces the list, so no other rule is shown.
        rule.onNodeWithText("Present simple").assertDoesNotExist()
        RuntimeEnvironment.setQualifiers("w1000dp-h800dp")
        // Changing qualifiers and then pushing the configuration change mimics unfolding; the list
        // must come back beside the still-open rule.
        controller.configurationChange(Configuration(controller.get().resources.configuration))
        rule.waitForText("Present simple")
        rule.onNodeWithText("finished actions", substring = true).assertExists()
    }
}
