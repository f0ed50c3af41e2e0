/*
 * Tests the editor's theme and font pages, reached through File > Settings > Editor, under
 * Robolectric. The theme test selects Dark, builds a theme with the colour picker, applies it and
 * removes it. The font test selects a bundled font, imports a font file that survives recreation,
 * removes it, and checks that a file which is not a font is refused. Colours are read from
 * MainViewModel's view state, and stored files from the app's themes and fonts folders. Each poll
 * of waitUntil steps both the looper and the Compose clock.
 */
package com.garvaro.ui.feature.themes

import com.garvaro.ui.answerPicker
import com.garvaro.ui.codeEditor
import android.graphics.Typeface
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.garvaro.ui.application.MainActivity
import com.garvaro.ui.application.MainViewModel
import io.github.rosemoe.sora.widget.CodeEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Themes and fonts, from File > Settings > Editor. */
@RunWith(AndroidJUnit4::class)
class ThemesAndFontsTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun touchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

    @Test
    fun aThemeIsSelectedAndANewOneIsMadeWithTheColourPicker() {
        openEditorSettings("Themes")
        rule.onNodeWithText("Dark").performClick()
        // Selecting Dark has to reach the view model's colours.
        waitUntil { colors().isDark }
        rule.onNodeWithText("New theme").performClick()
        rule.onNodeWithTag("themeName").performTextInput("Sea")
        // The colour row shows its current value, and clicking it opens the picker with its hex
        // text field.
        rule.onNodeWithText("Background #FF1E1F22").performClick()
        rule.onNodeWithTag("colorText").performTextReplacement("#FF003366")
        rule.onNodeWithText("OK").performClick()
        // OK writes the picked colour back into the row before the theme is saved.
        rule.onNodeWithText("Background #FF003366").assertExists()
        rule.onAllNodesWithText("Save").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        // The name field disappearing means the dialog has closed.
        waitUntil { rule.onAllNodes(hasTestTag("themeName")).fetchSemanticsNodes().isEmpty() }
        waitFor("Sea")
        rule.onNodeWithText("Sea").performClick()
        // Selecting Sea applies its background colour.
        waitUntil { colors().background == Color(0xFF003366) }
        rule.onNodeWithText("Remove").performClick()
        // Removing the selected theme falls back to Light, marked with ●, and deletes its file,
        // leaving the themes folder empty.
        waitFor("● Light")
        assertFalse(colors().isDark)
        assertEquals(0, File(rule.activity.filesDir, "themes").listFiles()!!.size)
    }

    @Test
    fun aFontIsSelectedImportedKeptAndRemovedAndAFileThatIsNoFontIsRefused() {
        // Opens a Kotlin file first so there is an editor to take the font.
        pick("File", "Open", folder.newFile("a.kt").apply { writeText("val a = 1") })
        waitUntil { editor() != null }
        openEditorSettings("Fonts")
        rule.onNodeWithText("DejaVu Sans Mono").performClick()
        // Three Backs go from Fonts to the Editor page (Word wrap), then to the settings list
        // (Application), then to the open file (a.kt).
        for (screen in listOf("Word wrap", "Application", "a.kt")) {
            rule.onNodeWithContentDescription("Back").performClick()
            // The screens cross-fade; the next Back belongs to the screen that has come in.
            rule.mainClock.advanceTimeBy(1_000)
            waitFor(screen)
        }
        waitUntil { editor() != null }
        // The editor's typeface must no longer be the platform monospace.
        assertNotSame(Typeface.MONOSPACE, editor()!!.typefaceText)
        openEditorSettings("Fonts")
        // 64 bytes in all, four leading bytes and then 60 zeros, which the import accepts as a
        // font.
        val font = folder.newFile("Made.ttf").apply { writeBytes(byteArrayOf(0, 1, 0, 0) + ByteArray(60)) }
        pick("Import font", null, font)
        waitFor("Made")
        // After recreation with cleared view models, Made must be listed again from storage.
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        rule.activityRule.scenario.recreate()
        waitFor("Made")
        // The import must leave exactly one copy in the fonts folder; it is kept to check that
        // Remove deletes it.
        val copies = File(rule.activity.filesDir, "fonts").listFiles()!!
        assertEquals(1, copies.size)
        rule.onNodeWithText("Remove").performClick()
        waitUntil { rule.onAllNodesWithText("Made").fetchSemanticsNodes().isEmpty() }
        assertFalse(copies.single().exists())
        pick("Import font", null, folder.newFile("notes.txt").apply { writeText("notes") })
        // The text file is refused with a toast instead of being listed.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not a TrueType or OpenType font" }
    }

    /**
     * Reads the current colours from the activity's MainViewModel.
     */
    private fun colors() = ViewModelProvider(rule.activity)[MainViewModel::class.java].viewState.value.colors

    private fun openEditorSettings(item: String) {
        rule.onNodeWithText("File").performClick()
        rule.onAllNodesWithText("Settings").filterToOne(hasAnyAncestor(isPopup())).performClick()
        rule.onNodeWithText("Editor").performClick()
        rule.onNodeWithText(item).performClick()
        // Waits for a control that only the chosen page has.
        waitFor(if (item == "Themes") "New theme" else "Import font")
    }

    /** Clicks [button] (and the menu [item]), then answers the document picker with [file]. */
    private fun pick(button: String, item: String?, file: File) {
        rule.onNodeWithText(button).performClick()
        if (item != null) rule.onAllNodesWithText(item).filterToOne(hasAnyAncestor(isPopup())).performClick()
        // answerPicker hands file to the activity as the chosen document.
        rule.runOnUiThread { rule.activity.answerPicker(file) }
    }

    private fun editor(): CodeEditor? = rule.activity.codeEditor()

    private fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Polls for up to 10 seconds, running 16 ms of looper tasks and one Compose frame before each
     * check.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        rule.mainClock.advanceTimeByFrame()
        condition()
    }
}
