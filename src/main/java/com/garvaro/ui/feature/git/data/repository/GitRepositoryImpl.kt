/*
 * Implements GitRepository with JGit. Every operation goes through git(), which opens the
 * repository at the work tree path on the IO dispatcher and closes it when the block ends. Fetch,
 * pull and push authenticate with a username and password read from settings. Commits take both
 * author and committer from settings. An unsuccessful pull or a rejected push throws
 * IllegalStateException through check.
 */
package com.garvaro.ui.feature.git.data.repository

import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.git.domain.model.ChangeModel
import com.garvaro.ui.feature.git.domain.model.ChangeType
import com.garvaro.ui.feature.git.domain.repository.GitRepository
import kotlinx.coroutines.withContext
import org.eclipse.jgit.api.Git
import org.eclipse.jgit.lib.Constants
import org.eclipse.jgit.transport.RemoteRefUpdate
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider
import java.io.File

/** JGit on local repositories; remotes get the credentials and commits the user stored in settings. */
class GitRepositoryImpl(
    private val settingsManager: SettingsManager,
    private val dispatcherProvider: DispatcherProvider,
) : GitRepository {

    /**
     * A getter, so each remote operation reads the current settings.
     */
    private val credentials
        get() = UsernamePasswordCredentialsProvider(settingsManager.gitCredentialsUsername, settingsManager.gitCredentialsPassword)

    private suspend fun <T> git(repository: String, block: Git.() -> T): T = withContext(dispatcherProvider.io()) {
        // Git.open throws when the path holds no repository; use closes it even when the block
        // throws.
        Git.open(File(repository)).use { it.block() }
    }

    override suspend fun remotes(repository: String) = git(repository) { remoteList().call().map { it.name } }

    /**
     * Local branches only, with refs/heads/ stripped, so refs/heads/main gives main.
     */
    override suspend fun branches(repository: String) = git(repository) { branchList().call().map { it.name.removePrefix(Constants.R_HEADS) } }

    override suspend fun currentBranch(repository: String): String = git(repository) { this.repository.branch }

    override suspend fun changes(repository: String) = git(repository) {
        val status = status().call()
        val staged = status.added.map { ChangeModel(it, ChangeType.ADDED, true) } +
            status.changed.map { ChangeModel(it, ChangeType.MODIFIED, true) } +
            status.removed.map { ChangeModel(it, ChangeType.DELETED, true) }
        // An unstaged entry is dropped when its path is also staged. A file listed in both changed
        // and modified therefore appears once, as a staged MODIFIED change, and the result is
        // sorted by path.
        val unstaged = status.modified.map { ChangeModel(it, ChangeType.MODIFIED, false) } +
            status.missing.map { ChangeModel(it, ChangeType.DELETED, false) } +
            status.untracked.map { ChangeModel(it, ChangeType.UNTRACKED, false) }
        (staged + unstaged.filter { change -> staged.none { it.path == change.path } }).sortedBy { it.path }
    }

    override suspend fun stage(repository: String, path: String) = git(repository) {
        // A path that is gone from disk is staged as a removal with rm, since add does not record
        // deletions.
        if (File(repository, path).exists()) add().addFilepattern(path).call() else rm().addFilepattern(path).call()
        Unit
    }

    override suspend fun unstage(repository: String, path: String) = git(repository) {
        // Resets only this path's index entry, leaving the file in the work tree as it is.
        reset().addPath(path).call()
        Unit
    }

    override suspend fun commit(repository: String, message: String) = git(repository) {
        commit().setMessage(message).setAuthor(settingsManager.gitUserName, settingsManager.gitUserEmail)
            .setCommitter(settingsManager.gitUserName, settingsManager.gitUserEmail).call()
        Unit
    }

    override suspend fun fetch(repository: String, remote: String) = git(repository) {
        fetch().setRemote(remote).setCredentialsProvider(credentials).call()
        Unit
    }

    override suspend fun pull(repository: String, remote: String) = git(repository) {
        val result = pull().setRemote(remote).setCredentialsProvider(credentials).call()
        // check throws IllegalStateException carrying the result's text, for example after a merge
        // with conflicts.
        check(result.isSuccessful) { result.toString() }
    }

    /** Pushes the current branch; a rejected update throws with its status. */
    override suspend fun push(repository: String, remote: String) = git(repository) {
        val results = push().setRemote(remote).setCredentialsProvider(credentials).call()
        // Each ref update of each result is checked, and only OK and UP_TO_DATE count as pushed. A
        // rejected main reads "refs/heads/main: REJECTED_NONFASTFORWARD".
        val failed = results.flatMap { it.remoteUpdates }.filter { it.status != RemoteRefUpdate.Status.OK && it.status != RemoteRefUpdate.Status.UP_TO_DATE }
        check(failed.isEmpty()) { failed.joinToString { "${it.remoteName}: ${it.status}" } }
    }

    override suspend fun checkout(repository: String, branch: String, create: Boolean) = git(repository) {
        // With create true, the branch is made from HEAD and then checked out.
        checkout().setName(branch).setCreateBranch(create).call()
        Unit
    }
}
