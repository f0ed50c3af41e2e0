/*
 * Drives MainActivity under Robolectric with the Compose test rule and checks the main screen. It
 * starts on the editor's empty view, and the drawer opens with a full-width swipe and closes on a
 * tap on its scrim. Changing the theme or high-contrast preference through the app component's
 * SettingsManager changes the status bar appearance or the text colour. Before each test it waits
 * up to five seconds for "No open files", so the editor has finished loading before anything is
 * checked.
 */
package com.garvaro.ui.application

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.core.view.WindowInsetsControllerCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garvaro.ui.core.settings.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The editor shows its empty view once it has read the open documents from the database. */
    @Before
    fun waitForTheEditor() = rule.waitUntil(5_000) { rule.onAllNodesWithText("No open files").fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun startsOnTheEditorWithNoDocumentOpen() {
        rule.onNodeWithText("No open files").assertIsDisplayed()
    }

    @Test
    fun drawerOpensBySwipeAndClosesOnScrimTap() {
        // The scrim, described "Close drawer", exists only while the drawer is open.
        rule.onNodeWithContentDescription("Close drawer").assertDoesNotExist()
        // Swipes across the full width, from 2 px inside the left edge to 2 px short of the right
        // edge.
        rule.onRoot().performTouchInput { swipeRight(startX = left + 2f, endX = right - 2f) }
        rule.onNodeWithContentDescription("Close drawer").assertExists()
        // The tap lands 4 px inside the right edge of the scrim, away from the drawer sheet on the
        // start side.
        rule.onNodeWithContentDescription("Close drawer").performTouchInput { click(Offset(right - 4f, centerY)) }
        rule.onNodeWithContentDescription("Close drawer").assertDoesNotExist()
    }

    @Test
    fun themePreferenceSwitchesTheSystemBarIcons() {
        val window = rule.activity.window
        val bars = WindowInsetsControllerCompat(window, window.decorView)
        // The default theme starts with a light status bar appearance.
        assertTrue(bars.isAppearanceLightStatusBars)
        val settingsManager = (rule.activity.application as App).appComponent.settingsManager()
        // Preferences are changed on the UI thread, as the app itself would change them.
        rule.runOnUiThread { settingsManager.theme = SettingsManager.THEME_DARK }
        // The theme loads off the main thread.
        rule.waitUntil(5_000) {
            // Each poll runs whatever the theme load has posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            !bars.isAppearanceLightStatusBars
        }
    }

    @Test
    fun highContrastPreferenceMakesTheTextBlack() {
        // This is checked first so that the final assert shows a change, not just the default.
        assertNotEquals(Color.Black, textColor("No open files"))
        val settingsManager = (rule.activity.application as App).appComponent.settingsManager()
        rule.runOnUiThread { settingsManager.highContrast = true }
        rule.waitForIdle()
        assertEquals(Color.Black, textColor("No open files"))
    }

    private fun textColor(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's text layout; single fails unless exactly one
        // layout arrives.
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().layoutInput.style.color
    }
}
