/*
 * Lists a repository's working-tree changes and runs stage, unstage and commit through
 * GitRepository. Every operation goes through perform, which runs the repository call on the io
 * dispatcher, reads the changes again, publishes them with error cleared, and only then calls
 * onDone. init passes an empty action to perform, so opening the dialog is just the first refresh.
 */
package com.garvaro.ui.feature.git.ui.commit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.feature.git.domain.model.ChangeModel
import com.garvaro.ui.feature.git.domain.repository.GitRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class CommitViewState(
    val changes: List<ChangeModel> = emptyList(),
    val error: String? = null,
)

/** The changed files of [repository]; a tap stages or unstages one, and commit records the staged ones. */
class CommitViewModel(
    private val gitRepository: GitRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val repository: String,
) : ViewModel() {

    private val _viewState = MutableStateFlow(CommitViewState())
    val viewState: StateFlow<CommitViewState> = _viewState.asStateFlow()

    init {
        perform {}
    }

    fun toggle(change: ChangeModel) = perform {
        // The call depends on the tapped entry's isInIndex as last loaded, so a staged file is
        // unstaged and an unstaged one is staged; the refreshed list then shows the new state.
        if (change.isInIndex) gitRepository.unstage(repository, change.path) else gitRepository.stage(repository, change.path)
    }

    fun commit(message: String, onDone: () -> Unit) = perform(onDone) { gitRepository.commit(repository, message) }

    /** Runs [action], then reads the changes again and calls [onDone]; a failure shows its message. */
    private fun perform(onDone: () -> Unit = {}, action: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io()) { action() }
                // The changes are read after the action so the list reflects it; for example,
                // committed files drop out of the list before onDone closes the dialog.
                val changes = gitRepository.changes(repository)
                _viewState.update { it.copy(changes = changes, error = null) }
                onDone()
            } catch (e: Exception) {
                _viewState.update { it.copy(error = e.message) }
            }
        }
    }

    fun interface Factory {
        fun create(repository: String): CommitViewModel
    }

    class ParameterizedFactory(private val repository: String) : ViewModelProvider.Factory {
        @JvmField
        var viewModelFactory: Factory? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory!!.create(repository) as T
    }
}
