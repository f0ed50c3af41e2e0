/*
 * Loads a repository's remotes and pushes to the chosen one through GitRepository. Unlike fetch
 * and pull there is no default remote: remote stays null when the repository has none, and push
 * then refuses locally with a string from StringProvider instead of calling the repository.
 * Success runs onDone, and failure sets error.
 */
package com.garvaro.ui.feature.git.ui.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.R
import com.garvaro.ui.core.provider.resources.StringProvider
import com.garvaro.ui.feature.git.domain.repository.GitRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class PushViewState(
    val remotes: List<String> = emptyList(),
    val remote: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
)

/** Pushes the current branch of [repository] to the chosen remote; a repository without one is told so. */
class PushViewModel(
    private val gitRepository: GitRepository,
    private val stringProvider: StringProvider,
    private val repository: String,
) : ViewModel() {

    private val _viewState = MutableStateFlow(PushViewState())
    val viewState: StateFlow<PushViewState> = _viewState.asStateFlow()

    init {
        viewModelScope.launch {
            runCatching { gitRepository.remotes(repository) }
                .onSuccess { remotes -> _viewState.update { it.copy(remotes = remotes, remote = remotes.firstOrNull()) } }
                .onFailure { e -> _viewState.update { it.copy(error = e.message) } }
        }
    }

    fun selectRemote(remote: String) = _viewState.update { it.copy(remote = remote) }

    fun push(onDone: () -> Unit) {
        // Read before the launch, so the push uses the remote chosen at the moment of the tap.
        val remote = viewState.value.remote
            ?: return _viewState.update { it.copy(error = stringProvider.getString(R.string.git_error_no_remote)) }
        _viewState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                gitRepository.push(repository, remote)
                onDone()
            } catch (e: Exception) {
                _viewState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun interface Factory {
        fun create(repository: String): PushViewModel
    }

    class ParameterizedFactory(private val repository: String) : ViewModelProvider.Factory {
        @JvmField
        var viewModelFactory: Factory? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory!!.create(repository) as T
    }
}
