/*
 * Tests the keyboard-shortcuts settings screen and the editor acting on its bindings under
 * Robolectric. One test binds Save to Ctrl+K, saves a file with it, and checks that the binding
 * still works after the activity is recreated. The other covers a combination already held by
 * another action: the change is first cancelled, then made with Replace, and Reset restores the
 * default. Keys for the combination box go through Compose key injection, while keys for the
 * editor are dispatched as Android KeyEvents with Ctrl held. waitUntil also advances the Compose
 * clock one frame per poll.
 */
package com.garvaro.ui.feature.shortcuts

import com.garvaro.ui.answerPicker
import com.garvaro.ui.codeEditor
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.KeyInjectionScope
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.garvaro.ui.application.MainActivity
import io.github.rosemoe.sora.widget.CodeEditor
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Settings > Keyboard shortcuts, and the editor running what the combinations are bound to. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class ShortcutsScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun touchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

    @Test
    fun saveBoundToAnotherCombinationSavesTheFileNowAndAfterARestart() {
        val file = folder.newFile("a.txt").apply { writeText("hello") }
        open(file)
        openShortcuts()
        // Ctrl+K is pressed while the dialog's combination box is focused.
        edit("Save") { withKeyDown(Key.CtrlLeft) { pressKey(Key.K) } }
        confirm()
        waitFor("Ctrl + K")
        // Two Backs leave settings and return to the editor, whose screen shows a.txt.
        back("Settings")
        back("a.txt")
        // Edits the file first so there is a change to save.
        rule.runOnUiThread { editor()!!.commitText("1") }
        key(KeyEvent.KEYCODE_S)
        key(KeyEvent.KEYCODE_K)
        waitUntil { file.readText() == "1hello" }
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        // Clearing view models makes the recreated activity load the bindings from storage.
        rule.activityRule.scenario.recreate()
        waitUntil { editor()?.text?.toString() == "1hello" }
        rule.runOnUiThread { editor()!!.commitText("2") }
        // Only Ctrl+K is sent this time, so seeing 21hello saved shows the stored binding was
        // used.
        key(KeyEvent.KEYCODE_K)
        waitUntil { file.readText() == "21hello" }
    }

    @Test
    fun aCombinationAnotherActionHasIsReplacedOrCancelledAndResetRestoresTheDefault() {
        openShortcuts()
        // Ctrl+C already belongs to Copy, as the rows checked below show, so saving raises the
        // conflict dialog.
        edit("Undo") { withKeyDown(Key.CtrlLeft) { pressKey(Key.C) } }
        confirm()
        waitFor("Combination in use")
        // The conflict dialog sits over the edit dialog; its Cancel is the last one.
        rule.onAllNodesWithText("Cancel").onLast().performClick()
        waitUntil { rule.onAllNodesWithText("Combination in use").fetchSemanticsNodes().isEmpty() }
        // Saving the same combination again brings the conflict back, and this time it is resolved
        // with Replace.
        confirm()
        waitFor("Combination in use")
        rule.onNodeWithText("Replace").performClick()
        // — marks an action with no combination; Copy loses Ctrl+C to Undo.
        waitFor("—")
        rule.onNode(hasText("Undo") and hasText("Ctrl + C")).assertExists()
        rule.onNode(hasText("Copy") and hasText("—")).assertExists()
        rule.onNode(hasText("Undo") and hasClickAction()).performClick()
        waitFor("Reset")
        rule.onNodeWithText("Reset").performClick()
        // Reset puts Undo back on Ctrl+Z.
        waitUntil { rule.onAllNodes(hasText("Undo") and hasText("Ctrl + Z")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Goes through File > Settings, clicking Settings only inside the popup; the Go to line row
     * shows that the list has loaded.
     */
    private fun openShortcuts() {
        rule.onNodeWithText("File").performClick()
        rule.onAllNodesWithText("Settings").filterToOne(hasAnyAncestor(isPopup())).performClick()
        rule.onNodeWithText("Keyboard shortcuts").performScrollTo().performClick()
        waitFor("Go to line")
    }

    /** Opens [action]'s dialog and presses a combination in its box. */
    private fun edit(action: String, keys: KeyInjectionScope.() -> Unit) {
        rule.onNode(hasText(action) and hasClickAction()).performClick()
        waitFor("Reset")
        // The click focuses the box, so the injected keys reach it.
        rule.onNodeWithTag("combination").performClick()
        rule.onNodeWithTag("combination").performKeyInput(keys)
    }

    /**
     * Clicks the clickable Save inside the dialog, not any other Save on screen.
     */
    private fun confirm() = rule.onAllNodesWithText("Save").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()

    private fun back(screen: String) {
        rule.onNodeWithContentDescription("Back").performClick()
        // Moves the Compose clock past the screen transition, so the next screen's Back is the one
        // that gets found.
        rule.mainClock.advanceTimeBy(1_000)
        waitFor(screen)
    }

    /**
     * Sends a key down and a key up with Ctrl held directly to the editor view on the UI thread.
     */
    private fun key(code: Int) = rule.runOnUiThread {
        editor()!!.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, KeyEvent.META_CTRL_ON))
        editor()!!.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, KeyEvent.META_CTRL_ON))
    }

    private fun open(file: File) {
        rule.onNodeWithText("File").performClick()
        rule.onAllNodesWithText("Open").filterToOne(hasAnyAncestor(isPopup())).performClick()
        rule.runOnUiThread { rule.activity.answerPicker(file) }
        // Waits until the editor shows the whole file text, so the file has finished loading.
        waitUntil { editor()?.text?.toString() == file.readText() }
    }

    private fun editor(): CodeEditor? = rule.activity.codeEditor()

    private fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Each poll runs main-looper tasks due within the next 16 ms and one Compose frame, so timed
     * UI work keeps moving.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        rule.mainClock.advanceTimeByFrame()
        condition()
    }
}
