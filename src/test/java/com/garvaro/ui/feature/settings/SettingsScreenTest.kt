/*
 * Checks the settings screens of MainActivity under Robolectric. The tests cover each header
 * opening its page, and switch, slider, text and choice preferences reaching the settings manager
 * and surviving recreation of the activity. They also cover the editor, saving, encoding
 * detection, full screen and Git credentials acting on the chosen values. Stored values are read
 * through App's appComponent.settingsManager(), and files reach the editor by answering the picker
 * with a temporary file. waitUntil runs queued main-looper work before each check.
 */
package com.garvaro.ui.feature.settings

import com.garvaro.ui.answerPicker
import com.garvaro.ui.codeEditor
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.garvaro.ui.application.App
import com.garvaro.ui.application.MainActivity
import io.github.rosemoe.sora.widget.CodeEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class SettingsScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Holds the files that the tests open in the editor.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun touchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

    @Test
    fun everyHeaderOpensAndBackReturns() {
        openSettings()
        // Pairs each header with a preference that appears only on its page, so finding that
        // preference proves the right page opened.
        for ((header, preference) in listOf(
            "Application" to "Full screen", "Editor" to "Font size", "Code style" to "Tab width",
            "Files" to "Encoding for saving", "Git" to "Credentials", "About" to "Version 1.0",
        )) {
            // Later headers such as About may be out of view, so each header is scrolled to before
            // the click.
            rule.onNodeWithText(header).performScrollTo().performClick()
            rule.onNodeWithText(preference).assertExists()
            rule.onNodeWithContentDescription("Back").performClick()
            // Back must return to the list titled Settings before the next header is tried.
            rule.onNodeWithText("Settings").assertIsDisplayed()
        }
    }

    @Test
    fun eachKindOfPreferenceKeepsItsValue() {
        openSettings()
        rule.onNodeWithText("Editor").performClick()
        rule.onNodeWithText("Word wrap").performClick()
        // Sets the slider through its SetProgress semantics action, calling the action with 20.
        rule.onNodeWithTag("Font size").performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        // The keyboard-keys field is found by a tag equal to its title, and its text is replaced
        // with {}.
        rule.onNodeWithTag("Extended keyboard keys").performTextReplacement("{}")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Code style").performClick()
        choose("Tab width", "8")
        val settings = (rule.activity.application as App).appComponent.settingsManager()
        // Each value is stored as soon as it is chosen; the slider's 20f comes back as the whole
        // number 20.
        assertEquals(true, settings.wordWrap)
        assertEquals(20, settings.fontSize)
        assertEquals("{}", settings.keyboardPreset)
        assertEquals(8, settings.tabWidth)
        // MainActivity created again shows them as they were stored.
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        // Clearing the view models before recreate makes the new screens read the stored values.
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        rule.activityRule.scenario.recreate()
        openSettings()
        rule.onNodeWithText("Code style").performClick()
        rule.onNodeWithText("8").assertIsDisplayed()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Editor").performClick()
        rule.onNodeWithText("20").assertIsDisplayed()
        // Word wrap shows its on state as ☑.
        rule.onNodeWithText("☑").assertIsDisplayed()
    }

    @Test
    fun theEditorUsesTheTabWidthFontSizeKeysAndSavingEncoding() {
        val settings = (rule.activity.application as App).appComponent.settingsManager()
        openSettings()
        rule.onNodeWithText("Code style").performClick()
        choose("Tab width", "2")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Files").performClick()
        // choose scrolls to UTF-16BE inside the popup, in case the list has more entries than fit.
        choose("Encoding for saving", "UTF-16BE")
        assertEquals("UTF-16BE", settings.encodingForSaving)
        // These two are set on the manager directly; the editor opened below must still use them.
        settings.fontSize = 24
        settings.keyboardPreset = "#"
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        // writeText stores é as UTF-8, which is the encoding used for opening the file.
        val file = folder.newFile("a.txt").apply { writeText("é") }
        open(file)
        val editor = editor()
        assertEquals(2, editor.tabWidth)
        // The font size is in sp, so its pixel size is 24 times scaledDensity; 0.5 px allows for
        // rounding.
        assertEquals(24f * rule.activity.resources.displayMetrics.scaledDensity, editor.textSizePx, 0.5f)
        // The # key inserts at the cursor, which is at the start, giving #é.
        rule.onNodeWithText("#").performClick()
        rule.onNodeWithText("File").performClick()
        rule.onNodeWithText("Save").performClick()
        // UTF-16BE uses two bytes for each of the two characters, so the file must hold exactly
        // those four bytes.
        waitUntil { file.readBytes().contentEquals("#é".toByteArray(Charsets.UTF_16BE)) }
    }

    @Test
    fun detectedEncodingsReadWhatTheEncodingForOpeningWouldNot() {
        val settings = (rule.activity.application as App).appComponent.settingsManager()
        // With detection off, the UTF-8 file is read as ISO-8859-1: the two UTF-8 bytes of é
        // become two Latin-1 characters, Ã©.
        settings.encodingForOpening = "ISO-8859-1"
        val utf8 = folder.newFile("utf8.txt").apply { writeText("é") }
        open(utf8)
        assertEquals("Ã©", editor().text.toString())
        openSettings()
        rule.onNodeWithText("Files").performClick()
        rule.onNodeWithText("Detect encoding").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("File").performClick()
        // Reload reads the same file again, now with detection on.
        rule.onNodeWithText("Reload").performClick()
        waitUntil { editor().text.toString() == "é" }
        // Bytes that are not UTF-8 fall back to the encoding for opening.
        val latin1 = folder.newFile("latin1.txt").apply { writeBytes(byteArrayOf(0xE9.toByte())) }
        open(latin1)
        // A lone 0xE9 byte is not valid UTF-8, so it is read as ISO-8859-1, where it is é.
        waitUntil { editor().text.toString() == "é" }
    }

    @Test
    fun fullScreenHidesTheSystemBars() {
        val decorView = rule.activity.window.decorView
        // Reads the status bar's visibility from the decor view's root insets each time it is
        // called.
        val statusBarVisible = { ViewCompat.getRootWindowInsets(decorView)!!.isVisible(WindowInsetsCompat.Type.statusBars()) }
        assertTrue(statusBarVisible())
        openSettings()
        rule.onNodeWithText("Application").performClick()
        rule.onNodeWithText("Full screen").performClick()
        // Lets the change to the window insets take effect before the check.
        rule.waitForIdle()
        assertFalse(statusBarVisible())
        assertTrue((rule.activity.application as App).appComponent.settingsManager().fullscreenMode)
    }

    @Test
    fun gitCredentialsAndUserAreStoredAndAnEmptyNameIsRefused() {
        val settings = (rule.activity.application as App).appComponent.settingsManager()
        openSettings()
        rule.onNodeWithText("Git").performClick()
        rule.onNodeWithText("Credentials").performClick()
        // Only the second field is filled, so saving is refused with the empty-field error.
        rule.onNodeWithTag("second").performTextInput("secret")
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("This field can't be empty").assertIsDisplayed()
        rule.onNodeWithTag("first").performTextInput("octo")
        rule.onNodeWithText("Save").performClick()
        // The dialog closing after the second Save shows that this save was accepted.
        rule.onNodeWithTag("first").assertDoesNotExist()
        assertEquals("octo", settings.gitCredentialsUsername)
        assertEquals("secret", settings.gitCredentialsPassword)
        rule.onNodeWithText("User").performClick()
        rule.onNodeWithTag("first").performTextInput("Octo Cat")
        rule.onNodeWithTag("second").performTextInput("octo@example.com")
        rule.onNodeWithText("Save").performClick()
        assertEquals("Octo Cat", settings.gitUserName)
        assertEquals("octo@example.com", settings.gitUserEmail)
    }

    private fun openSettings() {
        rule.onNodeWithText("File").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Application").assertIsDisplayed()
    }

    /**
     * Opens a preference's menu and clicks value only inside the popup, because the current value
     * may also be shown on the page behind it.
     */
    private fun choose(preference: String, value: String) {
        rule.onNodeWithText(preference).performClick()
        val item = rule.onAllNodesWithText(value).filterToOne(hasAnyAncestor(isPopup()))
        item.performScrollTo()
        item.performClick()
        rule.waitForIdle()
    }

    /**
     * Opens a file the way the UI does, hands file to the activity as the picker's answer, and
     * waits until an editor exists.
     */
    private fun open(file: File) {
        rule.onNodeWithText("File").performClick()
        rule.onNodeWithText("Open").performClick()
        rule.runOnUiThread { rule.activity.answerPicker(file) }
        waitUntil { rule.activity.codeEditor() != null }
    }

    private fun editor(): CodeEditor = rule.activity.codeEditor()!!

    /**
     * Polls for up to 5 seconds, running queued main-looper work before each check.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
}
