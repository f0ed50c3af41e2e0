/*
 * Holds one repository's branch list and current branch, and runs checkouts through GitRepository.
 * init loads both values once, checkout may set error, and the screen only reads viewState.
 */
package com.garvaro.ui.feature.git.ui.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.feature.git.domain.repository.GitRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * current stays empty until loading succeeds, so no row is marked at first; error holds the
 * message of the latest failure.
 */
data class CheckoutViewState(
    val branches: List<String> = emptyList(),
    val current: String = "",
    val error: String? = null,
)

/** The local branches of [repository]: checks one out, or creates a new one and checks it out. */
class CheckoutViewModel(private val gitRepository: GitRepository, private val repository: String) : ViewModel() {

    private val _viewState = MutableStateFlow(CheckoutViewState())
    val viewState: StateFlow<CheckoutViewState> = _viewState.asStateFlow()

    init {
        viewModelScope.launch {
            // Both reads must succeed together; if either one throws, the defaults stay and only
            // error is set.
            runCatching { CheckoutViewState(gitRepository.branches(repository), gitRepository.currentBranch(repository)) }
                .onSuccess { state -> _viewState.value = state }
                .onFailure { e -> _viewState.update { it.copy(error = e.message) } }
        }
    }

    fun checkout(branch: String, create: Boolean, onDone: () -> Unit) {
        viewModelScope.launch {
            try {
                gitRepository.checkout(repository, branch, create)
                onDone()
            } catch (e: Exception) {
                _viewState.update { it.copy(error = e.message) }
            }
        }
    }

    fun interface Factory {
        fun create(repository: String): CheckoutViewModel
    }

    class ParameterizedFactory(private val repository: String) : ViewModelProvider.Factory {
        @JvmField
        var viewModelFactory: Factory? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory!!.create(repository) as T
    }
}
