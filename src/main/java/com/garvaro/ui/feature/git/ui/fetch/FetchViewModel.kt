/*
 * Loads a repository's remotes, holds the chosen one, and fetches it through GitRepository on the
 * io dispatcher. init preselects the first remote, selectRemote changes the choice, and fetch
 * reads the choice from viewState when it runs.
 */
package com.garvaro.ui.feature.git.ui.fetch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.feature.git.domain.repository.GitRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class FetchViewState(
    val remotes: List<String> = emptyList(),
    val remote: String = "origin",
    val isLoading: Boolean = false,
    val error: String? = null,
)

/** Fetches the chosen remote of [repository]. */
class FetchViewModel(
    private val gitRepository: GitRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val repository: String,
) : ViewModel() {

    private val _viewState = MutableStateFlow(FetchViewState())
    val viewState: StateFlow<FetchViewState> = _viewState.asStateFlow()

    init {
        viewModelScope.launch {
            runCatching { gitRepository.remotes(repository) }
                .onSuccess { remotes -> _viewState.update { it.copy(remotes = remotes, remote = remotes.firstOrNull() ?: it.remote) } }
                .onFailure { e -> _viewState.update { it.copy(error = e.message) } }
        }
    }

    fun selectRemote(remote: String) = _viewState.update { it.copy(remote = remote) }

    fun fetch(onDone: () -> Unit) {
        // Set synchronously before launching, so an earlier error disappears at once.
        _viewState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io()) { gitRepository.fetch(repository, viewState.value.remote) }
                // Reached only when the fetch returned without throwing.
                onDone()
            } catch (e: Exception) {
                // A failure clears isLoading and shows the message; onDone is not called, so the
                // dialog stays open.
                _viewState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun interface Factory {
        fun create(repository: String): FetchViewModel
    }

    class ParameterizedFactory(private val repository: String) : ViewModelProvider.Factory {
        @JvmField
        var viewModelFactory: Factory? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory!!.create(repository) as T
    }
}
