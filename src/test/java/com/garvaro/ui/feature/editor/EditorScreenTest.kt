/*
 * Exercises the editor screen end to end under Robolectric. Files are written into a
 * TemporaryFolder and opened by answering the document picker that File > Open starts. They are
 * then edited through the sora CodeEditor and the Compose menus, dialogs, tabs and extended
 * keyboard. waitUntil is the synchronization point: it advances the main looper and the Compose
 * clock until a condition holds or TIMEOUT runs out. Persistence is checked by clearing the
 * ViewModelStore and recreating the activity. Text is compared through shows, which reads the
 * document the editor currently holds.
 */
package com.garvaro.ui.feature.editor

import com.garvaro.ui.findView
import com.garvaro.ui.answerPicker
import com.garvaro.ui.codeEditor
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import io.github.rosemoe.sora.widget.component.EditorTextActionWindow
import java.time.Duration
import android.view.View
import android.widget.ListView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.garvaro.ui.application.MainActivity
import io.github.rosemoe.sora.lang.EmptyLanguage
import io.github.rosemoe.sora.langs.textmate.TextMateLanguage
import io.github.rosemoe.sora.widget.CodeEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import androidx.compose.ui.test.hasClickAction
import com.garvaro.ui.application.App
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AndroidJUnit4::class)
class EditorScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun touchMode() {
        // As on a phone: the editor takes no focus until it is touched, so its cursor does not blink for ever.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @Test
    fun opensTwoFilesThroughThePicker() {
        open(file("Main.java", "class Main {}"))
        open(file("notes.txt", "some notes"))
        rule.onNodeWithText("Main.java").assertIsDisplayed()
        rule.onNodeWithText("notes.txt").assertIsDisplayed()
        // The file opened last is the active one.
        assertEquals("some notes", editor().text.toString())
        // A .txt file gets no grammar; Main.java gets a TextMate one once its tab is active.
        assertTrue(editor().editorLanguage is EmptyLanguage)
        tap("Main.java")
        waitUntil { shows("class Main {}") }
        assertTrue(editor().editorLanguage is TextMateLanguage)
    }

    @Test
    fun typingMarksTheDocumentAndSaveWritesIt() {
        val file = file("a.txt", "hello")
        open(file)
        // After opening, the cursor is at the start, so "say " goes before "hello".
        rule.runOnUiThread { editor().commitText("say ") }
        // A trailing " *" on the tab marks unsaved changes; saving removes it.
        waitFor("a.txt *")
        menu("File", "Save")
        waitFor("a.txt")
        assertEquals("say hello", file.readText())
    }

    @Test
    fun ctrlKeysRunTheEditorsActionsAndOtherKeysType() {
        val file = file("a.txt", "hello")
        open(file)
        // Shift+X types "X" and the plain Y types "y", each at the advancing cursor, giving
        // "Xyhello". Ctrl+S then saves that to the file.
        key(KeyEvent.KEYCODE_X, KeyEvent.META_SHIFT_ON)
        key(KeyEvent.KEYCODE_Y, 0)
        key(KeyEvent.KEYCODE_S, KeyEvent.META_CTRL_ON)
        waitUntil { file.readText() == "Xyhello" }
        // Ctrl+Z undoes and Ctrl+Shift+Z redoes; the checks need only that the text leaves
        // "Xyhello" and then returns to it.
        key(KeyEvent.KEYCODE_Z, KeyEvent.META_CTRL_ON)
        waitUntil { !shows("Xyhello") }
        key(KeyEvent.KEYCODE_Z, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)
        waitUntil { shows("Xyhello") }
        // Ctrl+F opens the find bar, tagged "find", and Ctrl+G opens the go-to-line field, tagged
        // "line".
        key(KeyEvent.KEYCODE_F, KeyEvent.META_CTRL_ON)
        rule.onNodeWithTag("find").assertIsDisplayed()
        key(KeyEvent.KEYCODE_G, KeyEvent.META_CTRL_ON)
        rule.onNodeWithTag("line").assertIsDisplayed()
    }

    /**
     * Sends a down event and then an up event with the same meta state, the way a hardware key
     * would.
     */
    private fun key(code: Int, meta: Int) = rule.runOnUiThread {
        editor().dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta))
        editor().dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta))
    }

    @Test
    fun aTabDraggedAfterTheNextMovesThere() {
        // Each file's text is its own name.
        listOf("1.txt", "2.txt").forEach { open(file(it, it)) }
        rule.onNodeWithText("1.txt").performTouchInput {
            // The press starts 2 px inside the tab's left edge and is held for a second so that
            // dragging starts. Ten moves of width/5 then carry it two tab widths to the right,
            // past "2.txt".
            down(centerLeft + Offset(2f, 0f))
            advanceEventTime(1_000)
            repeat(10) { moveBy(Offset(width / 5f, 0f)) }
            up()
        }
        rule.waitForIdle()
        val left = { name: String -> rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.left }
        assertTrue(left("2.txt") < left("1.txt"))
        // The new order is kept: it comes back with the documents.
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        // Recreating with a cleared ViewModelStore leaves only what the app stored.
        rule.activityRule.scenario.recreate()
        waitFor("1.txt")
        assertTrue(left("2.txt") < left("1.txt"))
    }

    @Test
    fun closeOneThenOthersThenAll() {
        listOf("1.txt", "2.txt", "3.txt", "4.txt").forEach { open(file(it, it)) }
        // Close buttons are counted in tab order, so index 3 is "4.txt". The tab to its left,
        // "3.txt", becomes active.
        closeMenuOf(3, "Close")
        rule.onNodeWithText("4.txt").assertDoesNotExist()
        assertEquals("3.txt", editor().text.toString())
        // With "1.txt", "2.txt" and "3.txt" left, index 1 is "2.txt", the one kept.
        closeMenuOf(1, "Close others")
        rule.onNodeWithText("1.txt").assertDoesNotExist()
        rule.onNodeWithText("3.txt").assertDoesNotExist()
        rule.onNodeWithText("2.txt").assertIsDisplayed()
        open(file("5.txt", "5"))
        // Index 0 is "2.txt", and "Close all" also takes "5.txt".
        closeMenuOf(0, "Close all")
        rule.onNodeWithText("No open files").assertIsDisplayed()
    }

    @Test
    fun closingAModifiedDocumentAsksFirst() {
        val kept = file("kept.txt", "kept")
        val dropped = file("dropped.txt", "dropped")
        val open = file("open.txt", "open")
        // "new " is typed into each file, so all three are modified.
        listOf(kept, dropped, open).forEach {
            open(it)
            rule.runOnUiThread { editor().commitText("new ") }
            waitFor("${it.name} *")
        }
        // Back keeps the document open with its changes.
        closeMenuOf(2, "Close")
        waitFor("open.txt has unsaved changes.")
        Espresso.pressBack()
        rule.onNodeWithText("open.txt has unsaved changes.").assertDoesNotExist()
        rule.onNodeWithText("open.txt *").assertIsDisplayed()
        assertEquals("open", open.readText())
        // Don't save closes it and leaves the file as it was.
        closeMenuOf(1, "Close")
        rule.onNodeWithText("Don't save").performClick()
        waitUntil { !shown("dropped.txt *") }
        assertEquals("dropped", dropped.readText())
        // Save writes the changes, then closes it.
        closeMenuOf(0, "Close")
        rule.onNodeWithText("Save").performClick()
        waitUntil { !shown("kept.txt *") }
        assertEquals("new kept", kept.readText())
        rule.onNodeWithText("open.txt *").assertIsDisplayed()
    }

    @Test
    fun goToLineMovesTheCursorAndRefusesOtherNumbers() {
        open(file("lines.txt", "1\n2\n3\n4\n5"))
        menu("Edit", "Go to line")
        // An empty field is refused first, then 9, which is outside the file's five lines.
        rule.onNodeWithText("Go to").performClick()
        rule.onNodeWithText("Enter a line number").assertIsDisplayed()
        rule.onNodeWithTag("line").performTextInput("9")
        rule.onNodeWithText("Go to").performClick()
        rule.onNodeWithText("Enter a line from 1 to 5").assertIsDisplayed()
        rule.onNodeWithTag("line").performTextReplacement("3")
        rule.onNodeWithText("Go to").performClick()
        rule.onNodeWithTag("line").assertDoesNotExist()
        assertEquals(2, editor().cursor.leftLine)
    }

    @Test
    fun findAndReplaceAll() {
        val file = file("a.txt", "cat dog cat")
        open(file)
        menu("Edit", "Find")
        rule.onNodeWithTag("find").performTextInput("cat")
        rule.onNodeWithTag("replace").performTextInput("cow")
        // sora's searcher finds the matches in the background.
        waitUntil { editor().searcher.matchedPositionCount == 2 }
        rule.onNodeWithText("Next").performClick()
        // Next selects the first match.
        waitUntil { editor().cursor.isSelected }
        rule.onNodeWithText("Replace all").performClick()
        waitUntil { shows("cow dog cow") }
        menu("File", "Save")
        waitUntil { file.readText() == "cow dog cow" }
    }

    @Test
    fun aRegexThatDoesNotCompileShowsItsErrorAndFindsNothing() {
        open(file("a.txt", "(a)"))
        menu("Edit", "Find")
        // choose opens the Options menu and clicks the "Regular expression" entry in it.
        choose(rule.onNodeWithText("Options"), "Regular expression")
        rule.onNodeWithTag("find").performTextInput("(a")
        // "(a" leaves a group open, and the error text is shown under the field.
        rule.onNodeWithText("Unclosed group").assertIsDisplayed()
        rule.runOnUiThread { assertEquals(false, editor().searcher.hasQuery()) }
        // In the Kotlin string, "\\(" is the regex "\(", which matches a literal parenthesis and
        // compiles.
        rule.onNodeWithTag("find").performTextReplacement("\\(a")
        rule.onNodeWithText("Unclosed group").assertDoesNotExist()
        rule.runOnUiThread { assertEquals(true, editor().searcher.hasQuery()) }
    }

    @Test
    fun forceSyntaxSetsTheChosenGrammarAndKeepsIt() {
        open(file("notes.txt", "fun main() {}"))
        // A .txt file starts as plain text; the dialog marks the current choice with "●".
        assertTrue(editor().editorLanguage is EmptyLanguage)
        menu("Tools", "Force syntax")
        waitFor("● Plain text")
        rule.onNodeWithText("kotlin").performClick()
        waitUntil { editor().editorLanguage is TextMateLanguage }
        // The forced grammar has to survive a fresh view model and activity.
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        rule.activityRule.scenario.recreate()
        waitUntil { shows("fun main() {}") }
        assertTrue(editor().editorLanguage is TextMateLanguage)
    }

    @Test
    fun theExtendedKeyboardTypesItsKeysAndUndoes() {
        open(file("a.txt", "x"))
        // The ";" key on the extended keyboard inserts at the cursor, which is at the start.
        rule.onNodeWithText(";").performClick()
        waitUntil { shows(";x") }
        // Undo and Redo are keys on the extended keyboard.
        rule.onNodeWithText("Undo").performClick()
        waitUntil { shows("x") }
        // Redo follows the text's history.
        rule.onNodeWithText("Redo").performClick()
        waitUntil { shows(";x") }
    }

    @Test
    fun aPickedCompletionIsInserted() {
        open(file("Main.java", "class Main { void hello() {} }\nhe"))
        // The language offers the words its analysis found, so the analysis goes first.
        waitUntil { editor().styles != null }
        // One letter typed asks for one list of completions.
        rule.runOnUiThread {
            editor().setSelection(1, 2)
            editor().commitText("l")
        }
        var list: ListView? = null
        waitUntil {
            // The completion list is a ListView inside the latest popup window.
            list = shadowOf(rule.activity.application).latestPopupWindow?.contentView?.let { findView(it, ListView::class.java) }
            (list?.adapter?.count ?: 0) > 0
        }
        // The first item replaces "hel" with "hello", the word the analysis found in the class.
        rule.runOnUiThread { list!!.performItemClick(null, 0, 0) }
        waitUntil { shows("class Main { void hello() {} }\nhello") }
    }

    @Test
    fun backAsksBeforeLeavingWhileConfirmExitIsOn() {
        // confirmExit is on by default, so back asks first.
        Espresso.pressBack()
        rule.onNodeWithText("Leave the editor?").assertIsDisplayed()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Leave the editor?").assertDoesNotExist()
        assertFalse(rule.activity.isFinishing)
        Espresso.pressBack()
        // More than one node can read "Exit"; the one with a click action is the button.
        rule.onAllNodesWithText("Exit").filterToOne(hasClickAction()).performClick()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun backLeavesAtOnceWhileConfirmExitIsOff() {
        (rule.activity.application as App).appComponent.settingsManager().confirmExit = false
        // pressBackUnconditionally does not throw when back finishes the activity, which
        // Espresso's pressBack would.
        Espresso.pressBackUnconditionally()
        rule.onNodeWithText("Leave the editor?").assertDoesNotExist()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aPickedColourIsInsertedAtTheCursor() {
        open(file("style.css", "a {}"))
        menu("Tools", "Insert colour")
        rule.onNodeWithTag("colorPicker").assertIsDisplayed()
        // The colour is typed as #AARRGGBB and inserted at the cursor, before "a {}".
        rule.onNodeWithTag("colorText").performTextInput("#FF336699")
        rule.onNodeWithText("Insert").performClick()
        waitUntil { shows("#FF336699a {}") }
    }

    @Test
    fun aLongPressOffersCopyAndPaste() {
        open(file("a.txt", "word"))
        val editor = editor()
        val looper = shadowOf(Looper.getMainLooper())
        var copied = ""
        rule.runOnUiThread {
            // x falls just past the start of the text region, after the line-number gutter, and y
            // falls in the middle of the first row.
            val x = editor.measureTextRegionOffset() + 2f
            val y = editor.rowHeight / 2f
            // The pointer goes down at time 0, and idling a second lets the long-press timeout
            // pass before it is lifted at 1000.
            editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            looper.idleFor(Duration.ofSeconds(1))
            editor.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0))
            looper.idle()
            // The press selects text and shows the copy, cut and paste window.
            val window = editor.getComponent(EditorTextActionWindow::class.java)
            assertTrue(window.isShowing)
            copied = editor.text.substring(editor.cursor.left, editor.cursor.right)
            window.view.findViewById<View>(io.github.rosemoe.sora.R.id.panel_btn_copy)!!.performClick()
            editor.setSelection(0, 4)
            window.view.findViewById<View>(io.github.rosemoe.sora.R.id.panel_btn_paste)!!.performClick()
            // The editor took focus with the touch; letting it go stops its cursor's blinking.
            editor.clearFocus()
        }
        // A non-empty copy shows that the long press selected something.
        assertTrue(copied.isNotEmpty())
        waitUntil { shows("word$copied") }
    }

    @Test
    fun reloadReadsTheFileAgain() {
        val file = file("a.txt", "old")
        open(file)
        // The file changes on disk after it was read, and Reload must pick up the new text.
        file.writeText("new")
        menu("File", "Reload")
        waitUntil { shows("new") }
    }

    @Test
    fun documentsComeBackWhenTheActivityIsCreatedAgain() {
        open(file("a.txt", "first"))
        open(file("b.txt", "second"))
        // "a.txt" is made active, so the check after recreating also covers which document was
        // active.
        tap("a.txt")
        waitUntil { shows("first") }
        // A new view model, as after the process ended: only the database and the preferences remain.
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        rule.activityRule.scenario.recreate()
        waitUntil { shows("first") }
        rule.onNodeWithText("b.txt").assertIsDisplayed()
        rule.onNodeWithText("a.txt").assertIsDisplayed()
    }

    @Test
    fun opensFilesHandedInByAnotherApp() {
        // A text/plain ACTION_VIEW intent for a file in the temporary folder.
        val first = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file("shared.json", "{}")), "text/plain")
        // The package manager finds MainActivity for a text file; the system hands it a second one while it runs.
        val found = rule.activity.packageManager.resolveActivity(first, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, found.name)
        // Under singleTask, a running activity gets later intents through onNewIntent instead of a
        // new instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, found.launchMode)
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, first) }
        waitUntil { shows("{}") }
        // ACTION_EDIT is accepted too, and it opens a second tab beside the first.
        val second = Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(file("notes.txt", "notes")), "text/plain")
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, second) }
        waitUntil { shows("notes") }
        rule.onNodeWithText("shared.json").assertIsDisplayed()
        rule.onNodeWithText("notes.txt").assertIsDisplayed()
    }

    @Test
    fun anUnreadableFileShowsTheError() {
        // The file is never created, so open's wait ends on the error toast.
        open(File(folder.root, "missing.txt"))
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("No open files").assertIsDisplayed()
    }

    /**
     * TemporaryFolder.newFile throws if the name already exists, so each test uses distinct names.
     */
    private fun file(name: String, text: String) = folder.newFile(name).apply { writeText(text) }

    /** Picks [file] in the document picker that File > Open starts. */
    private fun open(file: File) {
        menu("File", "Open")
        // runOnUiThread returns answerPicker's request, which must be the ACTION_OPEN_DOCUMENT
        // picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, rule.runOnUiThread { rule.activity.answerPicker(file) }.action)
        // && binds before ||, so the wait ends on any toast, or once the editor shows the file's
        // text. An absent file stops before readText.
        waitUntil { ShadowToast.getTextOfLatestToast() != null || file.exists() && shows(file.readText()) }
    }

    /** Taps a tab at its start, away from its close button. */
    private fun tap(tab: String) = rule.onNodeWithText(tab).performTouchInput { click(centerLeft + Offset(2f, 0f)) }

    /**
     * True when any node, merged or not, carries exactly this text.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = waitUntil { shown(text) }

    /**
     * Waits for the view model's and the editor's background work: each round runs what reached the
     * main thread, including what was posted for later, and moves the clock a frame.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(TIMEOUT) {
        // idleFor runs posts that fall due within 16 ms, and advanceTimeByFrame moves the Compose
        // clock to match. rule.waitUntil throws ComposeTimeoutException once TIMEOUT passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        rule.mainClock.advanceTimeByFrame()
        condition()
    }

    private fun menu(menu: String, item: String) = choose(rule.onNodeWithText(menu), item)

    /**
     * Indexes count the tabs' "Close" buttons in tab order, starting from 0.
     */
    private fun closeMenuOf(tab: Int, item: String) = choose(rule.onAllNodesWithContentDescription("Close")[tab], item)

    /** Opens a menu by its button and clicks [item], then waits until the menu has gone. */
    private fun choose(button: SemanticsNodeInteraction, item: String) {
        button.performClick()
        waitFor(item)
        // The item's text can also appear outside the menu, so only the node inside a popup is
        // clicked.
        rule.onAllNodesWithText(item).filterToOne(hasAnyAncestor(isPopup())).performClick()
        rule.waitForIdle()
    }

    /**
     * Fails if the editor is absent or its layout has not yet measured the text.
     */
    private fun editor(): CodeEditor = rule.activity.codeEditor()!!

    /**
     * False while no editor is shown or its layout is unmeasured.
     */
    private fun shows(text: String) = rule.activity.codeEditor()?.text?.toString() == text

    private companion object {
        const val TIMEOUT = 5_000L
    }
}
