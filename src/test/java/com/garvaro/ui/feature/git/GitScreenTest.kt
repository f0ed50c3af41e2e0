/*
 * These Robolectric Compose tests cover the git menu of MainActivity, using a bare repository in a
 * temporary folder as the remote and a clone of it as the working copy. Setup makes both
 * repositories, pushes a first commit of a.txt and sets the commit author in the settings. Each
 * test opens a file through File > Open, which answerPicker answers, and edits it through the sora
 * CodeEditor. It then drives the git dialogs with menu and confirm, and checks the outcome with
 * JGit directly on the repositories. waitUntil advances both the main looper and the Compose clock
 * by one frame per poll.
 */
package com.garvaro.ui.feature.git

import com.garvaro.ui.answerPicker
import com.garvaro.ui.codeEditor
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.garvaro.ui.application.App
import com.garvaro.ui.application.MainActivity
import io.github.rosemoe.sora.widget.CodeEditor
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The git dialogs on a clone of a bare repository the test makes, as its remote. */
@RunWith(AndroidJUnit4::class)
class GitScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set in makeRepositories before every test.
     */
    private lateinit var bare: File
    private lateinit var work: File

    @Before
    fun makeRepositories() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        bare = folder.newFolder("remote.git")
        // The bare repository has no work tree and acts as the remote that clones push to and
        // fetch from.
        Git.init().setBare(true).setDirectory(bare).call().close()
        work = folder.root.resolve("work")
        // The clone commits a.txt as "one" and pushes it, so the remote has a first commit and
        // work tracks it as origin.
        clone(work) { commitFile("a.txt", "one", "First") }
        val settings = (rule.activity.application as App).appComponent.settingsManager()
        settings.gitUserName = "Ada"
        settings.gitUserEmail = "ada@example.com"
    }

    @Test
    fun aCommittedChangeIsPushedAndAnotherClonesCommitIsFetchedAndPulled() {
        open(work.resolve("a.txt"))
        // The cursor starts at the beginning, so the text becomes "two one".
        rule.runOnUiThread { editor()!!.commitText("two ") }
        menu("File", "Save")
        waitUntil { work.resolve("a.txt").readText() == "two one" }
        menu("Git", "Commit")
        // "☐" marks an unstaged entry and "M" a modified file. Clicking the entry stages it, and
        // the box turns to "☑".
        waitFor("☐ a.txt M")
        rule.onNodeWithText("☐ a.txt M").performClick()
        waitFor("☑ a.txt M")
        rule.onNodeWithTag("commitMessage").performTextInput("Edit a")
        confirm("Commit")
        menu("Git", "Push")
        confirm("Push")
        Git.open(bare).use { git ->
            val commit = git.log().call().first()
            assertEquals("Edit a", commit.fullMessage)
            assertEquals("Ada", commit.authorIdent.name)
        }
        // A second clone pushes "three", which puts the remote ahead of work. The fetch and pull
        // must then reload the open file in the editor.
        clone(folder.root.resolve("other")) { commitFile("a.txt", "three", "Other") }
        menu("Git", "Fetch")
        confirm("Fetch")
        menu("Git", "Pull")
        confirm("Pull")
        waitUntil { editor()?.text?.toString() == "three" }
    }

    @Test
    fun aBranchIsCreatedAndAnEmptyMessageAndAMissingRemoteAreRefused() {
        open(work.resolve("a.txt"))
        menu("Git", "Checkout")
        rule.onNodeWithTag("branchName").performTextInput("feature")
        confirm("Checkout")
        // Checkout with a new name creates the branch and switches to it.
        assertEquals("feature", Git.open(work).use { it.repository.branch })
        menu("Git", "Commit")
        rule.onAllNodesWithText("Commit").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        // A commit with no message is refused, and the dialog stays open.
        waitFor("This field can't be empty")
        rule.onNodeWithText("Cancel").performClick()
        val local = folder.newFolder("local")
        // A repository with no remote, so the push is refused.
        Git.init().setDirectory(local).call().close()
        open(local.resolve("b.txt").apply { writeText("b") })
        menu("Git", "Push")
        rule.onAllNodesWithText("Push").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        waitFor("The repository has no remote")
        rule.onNodeWithText("Cancel").performClick()
        // A file outside any repository: the Fetch item only shows a toast, and no dialog opens.
        open(folder.newFile("c.txt").apply { writeText("c") })
        menu("Git", "Fetch")
        assertEquals("The file is not in a git repository", ShadowToast.getTextOfLatestToast())
    }

    /** Clones the bare repository into [into], runs [work] there and pushes what it committed. */
    private fun clone(into: File, work: Git.() -> Unit) = Git.cloneRepository().setURI(bare.toURI().toString()).setDirectory(into).call().use {
        it.work()
        // The push makes the clone's commits visible in the bare repository.
        it.push().call()
    }

    private fun Git.commitFile(name: String, text: String, message: String) {
        repository.workTree.resolve(name).writeText(text)
        add().addFilepattern(name).call()
        // The author here differs from the app's configured one.
        commit().setMessage(message).setAuthor("Bob", "bob@example.com").call()
    }

    /** Picks [file] in the document picker that File > Open starts. */
    private fun open(file: File) {
        menu("File", "Open")
        rule.runOnUiThread { rule.activity.answerPicker(file) }
        waitUntil { editor()?.text?.toString() == file.readText() }
    }

    /** Presses a git dialog's button and waits until the dialog has gone. */
    private fun confirm(action: String) {
        rule.onAllNodesWithText(action).filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        // Treats the dialog as closed once no "Cancel" text remains on screen.
        waitUntil { rule.onAllNodesWithText("Cancel").fetchSemanticsNodes().isEmpty() }
    }

    private fun menu(menu: String, item: String) = choose(rule.onNodeWithText(menu), item)

    private fun choose(button: SemanticsNodeInteraction, item: String) {
        button.performClick()
        waitFor(item)
        // Only the entry inside the menu popup is clicked, because the same text can also be on
        // screen elsewhere.
        rule.onAllNodesWithText(item).filterToOne(hasAnyAncestor(isPopup())).performClick()
        rule.waitForIdle()
    }

    private fun editor(): CodeEditor? = rule.activity.codeEditor()

    private fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        // Lets 16 ms of delayed looper work run, then advances the Compose clock by one frame, so
        // that both posted jobs and animations move on between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        rule.mainClock.advanceTimeByFrame()
        condition()
    }
}
