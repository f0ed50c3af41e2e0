/*
 * Holds the git page's two pairs of values: the credential user name and password, and the commit
 * name and email. Each change stores a pair through set and reads all four back into
 * GitHeaderViewState. The nested Factory yields instances from an injected Provider.
 */
package com.garvaro.ui.feature.settings.ui.git

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvaro.ui.core.settings.SettingsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Provider

/**
 * username and password are the credentials; userName and userEmail are the commit identity, and
 * userName differs from username only in case.
 */
data class GitHeaderViewState(val username: String, val password: String, val userName: String, val userEmail: String)

/** The credentials and the user that git's jobs use. */
class GitHeaderViewModel(private val settingsManager: SettingsManager) : ViewModel() {

    private val _viewState = MutableStateFlow(state())
    val viewState: StateFlow<GitHeaderViewState> = _viewState.asStateFlow()

    /**
     * Both fields are written inside one set call, so the state is rebuilt once, after the pair is
     * stored.
     */
    fun onCredentialsChanged(username: String, password: String) = set {
        gitCredentialsUsername = username
        gitCredentialsPassword = password
    }

    fun onUserChanged(name: String, email: String) = set {
        gitUserName = name
        gitUserEmail = email
    }

    /** Stores a value, then shows the preferences as they are now. */
    private fun set(store: SettingsManager.() -> Unit) {
        settingsManager.store()
        _viewState.value = state()
    }

    private fun state() = GitHeaderViewState(settingsManager.gitCredentialsUsername, settingsManager.gitCredentialsPassword, settingsManager.gitUserName, settingsManager.gitUserEmail)

    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelProvider: Provider<GitHeaderViewModel>? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider!!.get() as T
    }
}
