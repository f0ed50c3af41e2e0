package com.garvaro.ui

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import java.nio.file.spi.FileSystemProvider

/**
 * Loads the installed file system providers once, before any Robolectric sandbox starts. The first
 * load instantiates every provider on the class path, sshd-sftp's among them; done on a sandbox
 * thread (Robolectric's first copy of its native runtime assets opens a zip file system), sshd's
 * registrars come from the sandbox's class loader and the cast fails, so the native runtime never loads.
 * Surefire's `listener` property names it.
 */
class FileSystemProviders : RunListener() {
    override fun testRunStarted(description: Description?) {
        FileSystemProvider.installedProviders()
    }
}
