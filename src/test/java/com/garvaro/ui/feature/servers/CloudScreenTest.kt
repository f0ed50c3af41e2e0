/*
 * Drives the app's server screens end to end under Robolectric against two real servers on
 * loopback: an Apache FtpServer, and an Apache SSHD server with the SFTP subsystem. Both are
 * started fresh before every test on a port the OS picks, and stopped after it. Each test reaches
 * the cloud list through the explorer drawer and adds servers with the helpers openServers,
 * addServer, fill and save. It then switches the explorer's workspace to a server and checks files
 * in the temporary roots the servers serve. Every wait goes through waitUntil, which runs pending
 * main-looper work before each check so that network results reach the UI.
 */
package com.garvaro.ui.feature.servers

import com.garvaro.ui.codeEditor
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.core.content.FileProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.garvaro.ui.application.MainActivity
import io.github.rosemoe.sora.widget.CodeEditor
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import org.apache.sshd.common.config.keys.AuthorizedKeyEntry
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import java.io.File

/** The cloud list and server workspaces, against an FTP and an SFTP server started on localhost. */
@RunWith(AndroidJUnit4::class)
class CloudScreenTest {

    /**
     * Launches MainActivity for each test; its activityRule gives the scenario that is used to
     * recreate the activity.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Holds both server roots and the SFTP host key file, and is deleted after each test, so no
     * server files carry over between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Home directory of the FTP user, seeded with ftp.txt holding hello; sftpRoot gets sftp.txt
     * with the same text.
     */
    private lateinit var ftpRoot: File
    private lateinit var sftpRoot: File
    private lateinit var ftp: FtpServer
    private lateinit var sftp: SshServer
    private var ftpPort = 0
    /**
     * Built with JSch when the test instance is created, so each test method gets a new 2048-bit
     * RSA pair; the private half is written out with a passphrase in
     * aKeyWithAPassphraseIsAskedForItsPassphrase.
     */
    private val key = KeyPair.genKeyPair(JSch(), KeyPair.RSA, 2048)
    /**
     * Converts the JSch public key into the form SSHD compares: JSch writes it as authorized_keys
     * text with an empty comment, trim drops the trailing newline, and the entry is resolved while
     * ignoring any referenced key files.
     */
    private val publicKey = AuthorizedKeyEntry.parseAuthorizedKeyEntry(String(ByteArrayOutputStream().also { key.writePublicKey(it, "") }.toByteArray()).trim())
        .resolvePublicKey(null, PublicKeyEntryResolver.IGNORING)

    @Before
    fun startServers() {
        // Puts the instrumentation in touch mode before the UI is driven by clicks.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ftpRoot = folder.newFolder("ftp").apply { resolve("ftp.txt").writeText("hello") }
        sftpRoot = folder.newFolder("sftp").apply { resolve("sftp.txt").writeText("hello") }
        val factory = FtpServerFactory()
        // Port 0 lets the OS pick any free port, and the listener binds only to loopback.
        factory.addListener("default", ListenerFactory().apply { port = 0; serverAddress = "127.0.0.1" }.createListener())
        factory.userManager.save(BaseUser().apply {
            name = USER
            password = PASSWORD
            homeDirectory = ftpRoot.path
            // The user needs WritePermission to create, delete and save files, which the workspace
            // test does.
            authorities = listOf(WritePermission())
        })
        ftp = factory.createServer().apply { start() }
        // The listener's real port is only known once the server has started, so it is read after
        // start().
        ftpPort = factory.getListener("default").port
        sftp = SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            port = 0
            // The host key is generated into the temporary folder, so each test gets a new one.
            keyPairProvider = SimpleGeneratorHostKeyProvider(folder.root.toPath().resolve("host.key"))
            // Password login accepts only USER with PASSWORD, which is why the wrong password in
            // aServerSavedWithoutItsPasswordAsksForIt fails.
            setPasswordAuthenticator { user, password, _ -> user == USER && password == PASSWORD }
            // Key login accepts only USER with the public half of this instance's key pair.
            setPublickeyAuthenticator { user, key, _ -> user == USER && KeyUtils.compareKeys(key, publicKey) }
            subsystemFactories = listOf(SftpSubsystemFactory())
            // Roots every SFTP session at sftpRoot, so the paths the app sees map onto the
            // temporary folder.
            fileSystemFactory = VirtualFileSystemFactory(sftpRoot.toPath())
            start()
        }
    }

    @After
    fun stopServers() {
        // Stops both servers so their ports and threads do not outlive the test.
        ftp.stop()
        sftp.stop()
    }

    @Test
    fun serversAreAddedCheckedEditedAndDeleted() {
        openServers()
        rule.onNodeWithText("Add server").performClick()
        // Saving the blank dialog first checks address validation; the dialog stays open, and fill
        // below types into that same dialog instead of opening a second one.
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("Invalid address").assertExists()
        fill("Ftp", ftpPort, PASSWORD)
        addServer("SFTP", "Sftp", sftp.port, PASSWORD)
        // Each row shows Connected once its server answers, so two matches mean both servers were
        // reached.
        waitUntil { rule.onAllNodesWithText("Connected").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Ftp").performClick()
        // Replacement rather than input, because the field already holds Ftp.
        rule.onNodeWithTag("serverName").performTextReplacement("Files")
        save("Files")
        rule.onNodeWithText("Sftp").performClick()
        waitUntil { shown("Delete") }
        // Clicking the row opens its dialog; filterToOne picks the clickable Delete inside a
        // dialog and fails unless exactly one matches.
        rule.onAllNodesWithText("Delete").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        waitUntil { !shown("Sftp") }
        // The rows stay when MainActivity is created again.
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        // Clearing the ViewModelStore first makes the recreated activity build new view models, so
        // the rows must come from storage and not from memory.
        rule.activityRule.scenario.recreate()
        // Waiting for Connected also waits until the reloaded list has been checked against the
        // running FTP server.
        waitFor("Connected")
        assertTrue(shown("Files"))
        assertFalse(shown("Sftp"))
    }

    @Test
    fun eachServerIsBrowsedEditedAndChangedAsAWorkspace() {
        openServers()
        addServer("FTP", "Ftp", ftpPort, PASSWORD)
        addServer("SFTP", "Sftp", sftp.port, PASSWORD)
        // Back leaves the cloud list for the explorer; Add server going away confirms it.
        rule.onNodeWithContentDescription("Back").performClick()
        waitUntil { !shown("Add server") }
        // Tracks the workspace that the drawer button names, because its label is that name
        // followed by ▾; it starts on device storage and follows each choice.
        var shown = "Device storage"
        // Runs the same steps on both servers; each root was seeded with the lowercased name plus
        // .txt, so Ftp gives ftp.txt.
        for ((name, root) in listOf("Ftp" to ftpRoot, "Sftp" to sftpRoot)) {
            val file = name.lowercase() + ".txt"
            openDrawer()
            choose(rule.onNodeWithText("$shown ▾"), name)
            shown = name
            waitFor(file)
            rule.onNodeWithText("New").performClick()
            rule.onNodeWithTag("name").performTextInput("new.txt")
            rule.onNodeWithText("Create").performClick()
            waitFor("new.txt")
            // Checks through the server's own root folder that the new file reached the server.
            assertTrue(root.resolve("new.txt").isFile)
            // A long click opens the item's menu; its Delete opens a confirmation dialog, whose
            // clickable Delete is then pressed.
            rule.onNodeWithText("new.txt").performTouchInput { longClick() }
            rule.onNodeWithText("Delete").performClick()
            rule.onAllNodesWithText("Delete").filterToOne(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
            // Waits for the reloaded listing: new.txt gone and the seeded file still there.
            waitUntil { !shown("new.txt") && shown(file) }
            assertFalse(root.resolve("new.txt").exists())
            rule.onNodeWithText(file).performClick()
            // editor() is null until the file has opened, so the safe calls keep the wait polling.
            waitUntil { editor()?.text?.toString() == "hello" }
            // The cursor sits at the start after opening, so the inserted text gives say hello.
            rule.runOnUiThread { editor()!!.commitText("say ") }
            choose(rule.onNodeWithText("File"), "Save")
            // Reads the server's root until the saved text lands there.
            waitUntil { root.resolve(file).readText() == "say hello" }
        }
    }

    @Test
    fun aServerFileShowsItsPropertiesAndOpensInAnotherApp() {
        // FileProvider keeps the roots it read first in the JVM, and each test's app has its own cache folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        openServers()
        addServer("SFTP", "Sftp", sftp.port, PASSWORD)
        rule.onNodeWithContentDescription("Back").performClick()
        openDrawer()
        choose(rule.onNodeWithText("Device storage ▾"), "Sftp")
        waitFor("sftp.txt")
        rule.onNodeWithText("sftp.txt").performTouchInput { longClick() }
        rule.onNodeWithText("Properties").performClick()
        // hello is five bytes, so the dialog reports 5 B; no line containing Readable is expected
        // for a server file.
        rule.onNodeWithText("Size: 5 B").assertExists()
        rule.onNodeWithText("Readable", substring = true).assertDoesNotExist()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Open with").performClick()
        var chooser: Intent? = null
        // Robolectric records started activities instead of launching them; the first one recorded
        // is kept as the chooser.
        waitUntil { shadowOf(rule.activity).nextStartedActivity?.also { chooser = it } != null }
        @Suppress("DEPRECATION")
        val uri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        // Reading the URI through the ContentResolver must give the server file's content, hello.
        assertEquals("hello", rule.activity.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun aServerSavedWithoutItsPasswordAsksForIt() {
        openServers()
        // An empty password makes fill skip the password field, so the server is saved without one
        // and its check shows Not connected.
        addServer("SFTP", "Sftp", sftp.port, "")
        waitFor("Not connected")
        rule.onNodeWithContentDescription("Back").performClick()
        openDrawer()
        choose(rule.onNodeWithText("Device storage ▾"), "Sftp")
        waitFor("Authentication required")
        // The SFTP authenticator refuses the wrong password, so the prompt comes back along with
        // an error message.
        logIn("wrong")
        waitFor("Enter the server's password")
        assertTrue(shown("An error occurred"))
        // The right password then lets the listing load.
        logIn(PASSWORD)
        waitFor("sftp.txt")
    }

    @Test
    fun aKeyWithAPassphraseIsAskedForItsPassphrase() {
        // Writes the private key encrypted with PASSPHRASE, as text that is typed into the key
        // field below.
        val privateKey = String(ByteArrayOutputStream().also { key.writePrivateKey(it, PASSPHRASE.toByteArray()) }.toByteArray())
        openServers()
        rule.onNodeWithText("Add server").performClick()
        rule.onNodeWithText("SFTP").performClick()
        // Switches the dialog to key login; the option may be out of view, hence the scroll.
        rule.onNodeWithText("Key").performScrollTo().performClick()
        rule.onNodeWithTag("serverKey").performTextInput(privateKey)
        // No password is typed, so only the key can log in, and it has to be unlocked with the
        // passphrase first.
        fill("Keyed", sftp.port, "")
        rule.onNodeWithContentDescription("Back").performClick()
        openDrawer()
        choose(rule.onNodeWithText("Device storage ▾"), "Keyed")
        waitFor("Enter the passphrase of the key")
        logIn(PASSPHRASE)
        waitFor("sftp.txt")
    }

    /**
     * Answers the credentials prompt: opens it, types a password or passphrase into its single
     * field, and confirms.
     */
    private fun logIn(password: String) {
        rule.onNodeWithText("Log in").performClick()
        rule.onNodeWithTag("credentials").performTextInput(password)
        rule.onNodeWithText("OK").performClick()
    }

    /** From the explorer's workspace menu to the cloud list, as a person gets there. */
    private fun openServers() {
        // Gives Robolectric an external storage directory and grants all-files access, so the
        // explorer can list device storage and name its workspace.
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(rule.activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), rule.activity.packageName, AppOpsManager.MODE_ALLOWED)
        openDrawer()
        // The explorer names its workspace once it has read the list.
        waitFor("Device storage ▾")
        choose(rule.onNodeWithText("Device storage ▾"), "Servers")
        waitFor("Add server")
    }

    /**
     * Opens a new server dialog, picks the scheme by its label, then fills in the dialog and saves
     * it.
     */
    private fun addServer(scheme: String, name: String, port: Int, password: String) {
        rule.onNodeWithText("Add server").performClick()
        rule.onNodeWithText(scheme).performClick()
        fill(name, port, password)
    }

    /**
     * Expects an open server dialog; it types the name, loopback address, port and USER, skips the
     * password when it is empty, then saves.
     */
    private fun fill(name: String, port: Int, password: String) {
        rule.onNodeWithTag("serverName").performTextInput(name)
        rule.onNodeWithTag("serverAddress").performTextInput("127.0.0.1")
        rule.onNodeWithTag("serverPort").performTextInput(port.toString())
        rule.onNodeWithTag("serverUsername").performTextInput(USER)
        if (password.isNotEmpty()) rule.onNodeWithTag("serverPassword").performTextInput(password)
        save(name)
    }

    /** Saves the server dialog and waits until it has gone and the list shows [name]. */
    private fun save(name: String) {
        rule.onNodeWithText("Save").performClick()
        // The serverName field disappearing shows the dialog has closed, so a dialog that is still
        // open and showing the name is not taken as a saved row.
        waitUntil { rule.onAllNodes(hasTestTag("serverName")).fetchSemanticsNodes().isEmpty() && shown(name) }
    }

    private fun openDrawer() {
        // Swipes from just inside the left edge to just inside the right edge to open the drawer;
        // the assertion fails at once if it did not open.
        rule.onRoot().performTouchInput { swipeRight(startX = left + 2f, endX = right - 2f) }
        rule.onNodeWithContentDescription("Close drawer").assertExists()
    }

    /**
     * Opens a dropdown with button and clicks item only inside the popup, because the same text
     * can also be on screen behind it.
     */
    private fun choose(button: SemanticsNodeInteraction, item: String) {
        button.performClick()
        waitUntil { shown(item) }
        rule.onAllNodesWithText(item).filterToOne(hasAnyAncestor(isPopup())).performClick()
        rule.waitForIdle()
    }

    private fun editor(): CodeEditor? = rule.activity.codeEditor()

    /**
     * True when at least one node's text equals text exactly; a substring does not count.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = waitUntil { shown(text) }

    /**
     * Polls for up to 15 seconds; each poll first runs the tasks queued on Robolectric's main
     * looper, which would not run on their own, and then checks condition.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Credentials shared by the server setup and the dialogs; PASSPHRASE is used only to encrypt
     * the private key.
     */
    private companion object {
        const val USER = "user"
        const val PASSWORD = "secret"
        const val PASSPHRASE = "phrase"
    }
}
