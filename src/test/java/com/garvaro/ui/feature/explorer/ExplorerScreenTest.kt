/*
 * These Robolectric Compose tests drive the explorer drawer of MainActivity against real files in
 * the shadowed external storage. Before each test, a "project" folder is filled with a subfolder,
 * three text files of distinct sizes and modification times, and a hidden file. Each test then
 * enters that folder through openProject, acts through menus, dialogs and long presses, and checks
 * both the rows on screen and the files on disk. Paste, compress and extract jobs are only
 * recorded as started services, so tests call runTasks after each one to build and start
 * TaskService by hand. Every wait goes through waitUntil, which idles the main looper on each poll
 * so that posted work can run.
 */
package com.garvaro.ui.feature.explorer

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.garvaro.ui.application.App
import com.garvaro.ui.application.MainActivity
import com.garvaro.ui.feature.explorer.domain.model.SortMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.garvaro.ui.feature.explorer.domain.model.TaskStatus
import com.garvaro.ui.feature.explorer.domain.model.TaskType
import org.robolectric.shadows.ShadowToast
import com.garvaro.ui.feature.explorer.ui.task.TaskService
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(AndroidJUnit4::class)
class ExplorerScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each access reads the storage directory of the running test instead of keeping
     * one from construction.
     */
    private val storage: File get() = Environment.getExternalStorageDirectory()
    private val project: File get() = File(storage, "project")

    @Before
    fun makeFiles() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        project.mkdirs()
        File(project, "sub").mkdir()
        // Sizes and times are chosen so that the orders can be told apart: by date, newest first,
        // small (3,000) comes before big (2,000), which comes before medium (1,000). By name and
        // by size (300, 20, 1), the order is big, medium, small.
        file("big.txt", 300, 2_000)
        file("small.txt", 1, 3_000)
        file("medium.txt", 20, 1_000)
        // The leading dot makes it a hidden file, so it stays out of the list until "Show hidden
        // files" is on.
        file(".hidden", 1, 1_000)
    }

    @Test
    fun entersAFolderAndSortsItsFiles() {
        openProject()
        // The folder stands above the files because folders-on-top is on by default.
        assertOrder("sub/", "big.txt", "medium.txt", "small.txt")
        sort("By size")
        assertOrder("sub/", "big.txt", "medium.txt", "small.txt")
        sort("By date")
        assertOrder("sub/", "small.txt", "big.txt", "medium.txt")
        // The chosen order is stored in the settings manager, not only shown.
        assertEquals(SortMode.SORT_BY_DATE, settings().sortMode)
        sort("By name")
        // "↑" goes to the parent, which is the storage root where project/ is listed.
        rule.onNodeWithText("↑").performClick()
        waitFor("project/")
    }

    @Test
    fun theViewOptionsChangeTheList() {
        openProject()
        rule.onNodeWithText(".hidden").assertDoesNotExist()
        view("Show hidden files")
        waitFor(".hidden")
        assertTrue(settings().showHidden)
        // The entry's label carries a check mark while the option is on, so clicking it turns
        // folders-on-top off. sub/ then sorts by name after small.txt, and ".hidden" comes first.
        view("✓ Folders on top")
        assertOrder(".hidden", "big.txt", "medium.txt", "small.txt", "sub/")
        assertFalse(settings().foldersOnTop)
    }

    @Test
    fun searchShowsTheMatchingFiles() {
        openProject()
        rule.onNodeWithText("Search").performClick()
        rule.onNodeWithTag("search").performTextInput("med")
        // Waits for a non-matching row to go, because medium.txt was already visible before the
        // query.
        waitUntil { !shown("big.txt") }
        rule.onNodeWithText("medium.txt").assertIsDisplayed()
    }

    @Test
    fun createsAFileAndAFolderAndRefusesABadName() {
        openProject()
        rule.onNodeWithText("New").performClick()
        rule.onNodeWithTag("name").performTextInput("a/b")
        rule.onNodeWithText("Create").performClick()
        rule.onNodeWithText("Invalid file name").assertIsDisplayed()
        // Replaces the refused text instead of appending to it.
        rule.onNodeWithTag("name").performTextReplacement("notes.md")
        rule.onNodeWithText("Create").performClick()
        waitFor("notes.md")
        assertTrue(File(project, "notes.md").isFile)
        rule.onNodeWithText("New").performClick()
        rule.onNodeWithTag("name").performTextInput("docs")
        // The checkbox switches the dialog to making a folder. The new row then shows a trailing
        // slash.
        rule.onNodeWithText("☐ Folder").performClick()
        rule.onNodeWithText("Create").performClick()
        waitFor("docs/")
        assertTrue(File(project, "docs").isDirectory)
        assertFalse(File(project, "a").exists())
    }

    @Test
    fun renamesDeletesAndShowsProperties() {
        openProject()
        longPress("medium.txt")
        rule.onNodeWithText("Properties").performClick()
        // 20 B matches the 20 characters that makeFiles wrote.
        rule.onNodeWithText("Size: 20 B").assertIsDisplayed()
        rule.onNodeWithText("Path: ${File(project, "medium.txt").path}").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Rename").performClick()
        rule.onNodeWithTag("name").performTextReplacement("renamed.txt")
        // "Rename" is both the dialog's title and its button. Only the clickable node inside a
        // dialog is pressed.
        rule.onAllNodesWithText("Rename").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        waitFor("renamed.txt")
        assertTrue(File(project, "renamed.txt").isFile)
        assertFalse(File(project, "medium.txt").exists())
        longPress("renamed.txt")
        rule.onNodeWithText("Delete").performClick()
        rule.onNodeWithText("Delete renamed.txt?").assertIsDisplayed()
        rule.onAllNodesWithText("Delete").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        waitUntil { !shown("renamed.txt") }
        assertFalse(File(project, "renamed.txt").exists())
    }

    @Test
    fun tappingAFileOpensItInTheEditorAndClosesTheDrawer() {
        openProject()
        rule.onNodeWithText("big.txt").performClick()
        // Waits until the drawer's "Close drawer" description is gone, meaning the drawer has
        // closed.
        waitUntil { rule.onAllNodesWithContentDescription("Close drawer").fetchSemanticsNodes().isEmpty() }
        // The editor shows it in a tab of its own, next to the explorer's entry.
        waitUntil { rule.onAllNodesWithText("big.txt").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("No open files").assertDoesNotExist()
    }

    @Test
    fun openWithHandsTheFileToAnotherApp() {
        openProject()
        longPress("small.txt")
        rule.onNodeWithText("Open with").performClick()
        // Robolectric records started activities instead of launching them, so the chooser intent
        // can be read here.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file is shared through a content URI: the provider authority, a "storage" segment,
        // and then the path under the storage root.
        assertEquals("content://com.garvaro.ui.provider/storage/project/small.txt", view.data.toString())
    }

    @Test
    fun copiesTwoFilesIntoAFolderAndCutsOneIntoAnother() {
        File(project, "other").mkdir()
        openProject()
        longPress("big.txt")
        // After a long press has started a selection, a tap adds another row to it instead of
        // opening the file, which is why two files are copied.
        rule.onNodeWithText("small.txt").performClick()
        rule.onNodeWithText("Copy").performClick()
        rule.onNodeWithText("2 files copied").assertIsDisplayed()
        rule.onNodeWithText("sub/").performClick()
        // sub/ is empty, so the list shows "No files".
        waitFor("No files")
        rule.onNodeWithText("Paste").performClick()
        runTasks()
        waitUntil { File(project, "sub/big.txt").exists() && File(project, "sub/small.txt").exists() }
        waitFor("small.txt")
        assertTrue(File(project, "big.txt").exists())
        rule.onNodeWithText("↑").performClick()
        longPress("medium.txt")
        // Cut followed by Paste moves the file: the source must be gone afterwards.
        rule.onNodeWithText("Cut").performClick()
        rule.onNodeWithText("other/").performClick()
        rule.onNodeWithText("Paste").performClick()
        runTasks()
        waitUntil { File(project, "other/medium.txt").exists() && !File(project, "medium.txt").exists() }
    }

    @Test
    fun aTaskThatFailsSaysWhyAndACompressionLeavesNoZip() {
        // A same-named file already in sub/ makes the paste fail with a toast ending in "already
        // exists".
        File(project, "sub/small.txt").writeText("y")
        openProject()
        longPress("small.txt")
        rule.onNodeWithText("Copy").performClick()
        rule.onNodeWithText("sub/").performClick()
        waitFor("small.txt")
        rule.onNodeWithText("Paste").performClick()
        runTasks()
        waitUntil { ShadowToast.getTextOfLatestToast().orEmpty().endsWith("already exists") }
        // The second file is gone when the compression reaches it.
        rule.onNodeWithText("↑").performClick()
        waitFor("big.txt")
        longPress("big.txt")
        rule.onNodeWithText("medium.txt").performClick()
        // medium.txt is deleted after it was selected, so the compression meets a missing file.
        File(project, "medium.txt").delete()
        rule.onNodeWithText("Compress").performClick()
        runTasks()
        val taskManager = (rule.activity.application as App).appComponent.taskManager()
        // The task manager's current value holds the latest task and its status. The test waits
        // for a compression that ended in an error.
        waitUntil { taskManager.current.value?.let { it.task == TaskType.COMPRESS && it.status is TaskStatus.Error } == true }
        // A failed compression must leave no partial archive.
        assertFalse(File(project, "big.zip").exists())
    }

    @Test
    fun compactPackagesShowAFolderOfOneFolderAsOneRow() {
        // Each folder in this chain holds only one folder, so with compactPackages on, the chain
        // is shown as a single "src/main/java/" row.
        File(project, "src/main/java").mkdirs()
        File(project, "src/main/java/App.kt").writeText("")
        openProject()
        waitFor("src/main/java/")
        // The setting is changed directly on the settings manager, and the list follows it without
        // a refresh.
        settings().compactPackages = false
        waitFor("src/")
        rule.onNodeWithText("src/main/java/").assertDoesNotExist()
        settings().compactPackages = true
        waitFor("src/main/java/")
        rule.onNodeWithText("src/main/java/").performClick()
        waitFor("App.kt")
    }

    @Test
    fun aCompressedFolderExtractsElsewhereWithTheSameContents() {
        // A nested folder checks that compression and extraction keep subfolders.
        File(project, "zipme/b").mkdirs()
        File(project, "zipme/a.txt").writeText("first")
        File(project, "zipme/b/c.txt").writeText("second")
        File(project, "other").mkdir()
        openProject()
        longPress("zipme/")
        rule.onNodeWithText("Compress").performClick()
        runTasks()
        waitFor("zipme.zip")
        longPress("zipme.zip")
        rule.onNodeWithText("Cut").performClick()
        rule.onNodeWithText("other/").performClick()
        rule.onNodeWithText("Paste").performClick()
        runTasks()
        waitFor("zipme.zip")
        longPress("zipme.zip")
        rule.onNodeWithText("Extract").performClick()
        runTasks()
        // Extraction goes into a folder named after the archive, and its entries start with the
        // compressed folder's own name, hence zipme twice.
        val extracted = File(project, "other/zipme/zipme")
        waitUntil { File(extracted, "b/c.txt").exists() }
        assertEquals("first", File(extracted, "a.txt").readText())
        assertEquals("second", File(extracted, "b/c.txt").readText())
    }

    @Test
    fun cancellingACompressionStopsIt() {
        val huge = File(project, "huge").apply { mkdir() }
        val random = java.util.Random(1)
        // 80 files of 1 shl 20 = 1,048,576 random bytes, about 80 MiB in total, so the job is
        // still running when Cancel is pressed. The fixed seed makes the bytes the same on every
        // run.
        repeat(80) { File(huge, "$it.bin").writeBytes(ByteArray(1 shl 20).also(random::nextBytes)) }
        openProject()
        longPress("huge/")
        rule.onNodeWithText("Compress").performClick()
        runTasks()
        // The archive appearing shows the compression has started writing.
        waitUntil { File(project, "huge.zip").exists() }
        rule.onNodeWithText("Cancel").performClick()
        val taskManager = (rule.activity.application as App).appComponent.taskManager()
        waitUntil { taskManager.current.value?.status == TaskStatus.Cancelled }
        // Cancelling removes the partially written archive.
        assertFalse(File(project, "huge.zip").exists())
    }

    @Test
    fun aSecondFolderBecomesAWorkspaceThatStaysUntilDeleted() {
        val second = File(storage, "second").apply { mkdir() }
        File(second, "inside.txt").writeText("")
        openProject()
        choose(rule.onNodeWithText("Device storage ▾"), "Add workspace")
        rule.onNodeWithText("Local folder").performClick()
        // A path that does not exist is refused with "Not a folder", and the dialog stays open.
        rule.onNodeWithTag("workspacePath").performTextInput(File(storage, "missing").path)
        rule.onNodeWithText("Add").performClick()
        rule.onNodeWithText("Not a folder").assertIsDisplayed()
        rule.onNodeWithTag("workspaceName").performTextInput("Second")
        rule.onNodeWithTag("workspacePath").performTextReplacement(second.path)
        rule.onNodeWithText("Add").performClick()
        choose(rule.onNodeWithText("Device storage ▾"), "Second")
        waitFor("inside.txt")
        choose(rule.onNodeWithText("Second ▾"), "Device storage")
        waitFor("project/")
        // After the app starts again the workspace is still listed.
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        rule.activityRule.scenario.recreate()
        openDrawer()
        choose(rule.onNodeWithText("Device storage ▾"), "Second")
        waitFor("inside.txt")
        choose(rule.onNodeWithText("Second ▾"), "Delete workspace")
        rule.onAllNodesWithText("Delete").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        waitFor("Device storage ▾")
        rule.onNodeWithText("Device storage ▾").performClick()
        waitFor("Add workspace")
        rule.onNodeWithText("Second").assertDoesNotExist()
        // Deleting a workspace only drops it from the list. The folder on disk stays.
        assertTrue(second.isDirectory)
    }

    @Test
    fun aRefusedPermissionShowsTheAccessDeniedDialog() {
        openDrawer()
        // MODE_IGNORED denies all-files access, so the following Refresh fails with the
        // access-denied dialog.
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        rule.onNodeWithText("Refresh").performClick()
        waitFor("Access denied")
        rule.onNodeWithText("Grant access").performClick()
        val activity = shadowOf(rule.activity)
        val request = activity.nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        // Robolectric does not come back from the settings screen, so a cancelled result is
        // delivered by hand. That cancellation is what brings up the explanation dialog.
        rule.runOnUiThread { activity.receiveResult(request.intent, Activity.RESULT_CANCELED, Intent()) }
        waitFor("The explorer needs access to the device's files to show them.")
        rule.onNodeWithText("OK").performClick()
    }

    @Test
    fun aFolderThatCannotBeReadShowsTheErrorView() {
        openProject()
        // sub is removed after it was listed, so its row is still there but reading it fails.
        File(project, "sub").delete()
        rule.onNodeWithText("sub/").performClick()
        waitFor("An error occurred")
    }

    /**
     * Writes size copies of "x", so the file is size bytes long, then sets its modification time
     * in milliseconds.
     */
    private fun file(name: String, size: Int, modified: Long) = File(project, name).apply {
        writeText("x".repeat(size))
        setLastModified(modified)
    }

    /** Starts TaskService as the system does when the explorer asks for it. */
    private fun runTasks() {
        // The explorer's start request is only recorded. This takes it and checks that it targets
        // TaskService.
        val intent = shadowOf(rule.activity.application).nextStartedService
        assertEquals(TaskService::class.java.name, intent.component!!.className)
        // Builds the service with that intent and runs onStartCommand, as the system would.
        Robolectric.buildService(TaskService::class.java, intent).create().startCommand(0, 1)
    }

    private fun settings() = (rule.activity.application as App).appComponent.settingsManager()

    private fun openDrawer() {
        // Swipes from just inside the left edge to just inside the right edge to pull the drawer
        // open. The "Close drawer" description confirms it is open.
        rule.onRoot().performTouchInput { swipeRight(startX = left + 2f, endX = right - 2f) }
        rule.onNodeWithContentDescription("Close drawer").assertExists()
    }

    /** What a person sets in the system's settings: whether the app may manage all files. */
    private fun allFilesAccess(mode: Int) {
        val packageName = rule.activity.packageName
        // Robolectric lists no external storage volume, which Environment.isExternalStorageManager() reads.
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(rule.activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), packageName, mode)
    }

    /** Opens the drawer with the access granted, and enters the test's folder. */
    private fun openProject() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        openDrawer()
        rule.onNodeWithText("Refresh").performClick()
        waitFor("project/")
        rule.onNodeWithText("project/").performClick()
        waitFor("big.txt")
    }

    private fun sort(order: String) = choose(rule.onNodeWithText("Sort"), order)

    private fun view(option: String) = choose(rule.onNodeWithText("View"), option)

    private fun choose(button: SemanticsNodeInteraction, item: String) {
        button.performClick()
        // Waits for the entry in the menu itself: the same text may stand elsewhere, as in the workspace dialog while it closes.
        waitUntil { rule.onAllNodesWithText(item, substring = true).filter(hasAnyAncestor(isPopup())).fetchSemanticsNodes().isNotEmpty() }
        // substring = true lets "By date" match a label that carries a prefix such as a check
        // mark.
        rule.onAllNodesWithText(item, substring = true).filterToOne(hasAnyAncestor(isPopup())).performClick()
        rule.waitForIdle()
    }

    private fun longPress(name: String) = rule.onNodeWithText(name).performTouchInput { longClick() }

    private fun isDialog() = androidx.compose.ui.test.isDialog()

    private fun assertOrder(vararg names: String) {
        waitUntil { names.all { shown(it) } }
        // Reads each row's top edge. onNodeWithText fails unless exactly one node has the text.
        val tops = names.map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // The tops are in ascending order only when the rows stand top to bottom in the given
        // order. For example, tops of 0, 48 and 96 pass, but 48, 0 and 96 fail.
        assertEquals(tops.sorted(), tops)
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = waitUntil { shown(text) }

    /**
     * Polls for up to 10,000 ms. Each poll idles Robolectric's paused main looper first; without
     * that, work posted to the main thread would never run and the condition could not change.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
}
