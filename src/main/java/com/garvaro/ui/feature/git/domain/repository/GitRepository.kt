/*
 * The git operations the app uses, each a suspend function on a repository given by the path of
 * its work tree.
 */
package com.garvaro.ui.feature.git.domain.repository

import com.garvaro.ui.feature.git.domain.model.ChangeModel

/** Git on the repository whose work tree is [repository]; a failure throws with git's message. */
interface GitRepository {
    /**
     * Names of the configured remotes, in the form that fetch, pull and push take as remote.
     */
    suspend fun remotes(repository: String): List<String>
    suspend fun branches(repository: String): List<String>
    suspend fun currentBranch(repository: String): String
    suspend fun changes(repository: String): List<ChangeModel>
    suspend fun stage(repository: String, path: String)
    suspend fun unstage(repository: String, path: String)
    suspend fun commit(repository: String, message: String)
    suspend fun fetch(repository: String, remote: String)
    suspend fun pull(repository: String, remote: String)
    suspend fun push(repository: String, remote: String)
    suspend fun checkout(repository: String, branch: String, create: Boolean)
}
