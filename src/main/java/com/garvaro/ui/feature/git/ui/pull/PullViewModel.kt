/*
 * Loads a repository's remotes, holds the chosen one, and pulls from it through GitRepository.
 * Success is signalled through a buffered channel exposed as viewEvent, and failure through
 * viewState.error.
 */
package com.garvaro.ui.feature.git.ui.pull

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.feature.git.domain.repository.GitRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class PullViewState(
    val remotes: List<String> = emptyList(),
    val remote: String = "origin",
    val isLoading: Boolean = false,
    val error: String? = null,
)

/** Pulls the current branch of [repository] from the chosen remote; [PullViewEvent.PullComplete] when it is done. */
class PullViewModel(private val gitRepository: GitRepository, private val repository: String) : ViewModel() {

    private val _viewState = MutableStateFlow(PullViewState())
    val viewState: StateFlow<PullViewState> = _viewState.asStateFlow()

    /**
     * BUFFERED lets send return without a waiting collector, so an event sent while the screen is
     * not collecting waits in the buffer; receiveAsFlow delivers each event to only one collector.
     */
    private val _viewEvent = Channel<PullViewEvent>(Channel.BUFFERED)
    val viewEvent: Flow<PullViewEvent> = _viewEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            runCatching { gitRepository.remotes(repository) }
                .onSuccess { remotes -> _viewState.update { it.copy(remotes = remotes, remote = remotes.firstOrNull() ?: it.remote) } }
                .onFailure { e -> _viewState.update { it.copy(error = e.message) } }
        }
    }

    fun selectRemote(remote: String) = _viewState.update { it.copy(remote = remote) }

    fun pull() {
        // Clearing error before the launch hides the previous failure while the new pull runs.
        _viewState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                gitRepository.pull(repository, viewState.value.remote)
                // Sent only after pull returns; the screen's collector reacts by closing the
                // dialog.
                _viewEvent.send(PullViewEvent.PullComplete.INSTANCE)
            } catch (e: Exception) {
                _viewState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun interface Factory {
        fun create(repository: String): PullViewModel
    }

    class ParameterizedFactory(private val repository: String) : ViewModelProvider.Factory {
        @JvmField
        var viewModelFactory: Factory? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory!!.create(repository) as T
    }
}
