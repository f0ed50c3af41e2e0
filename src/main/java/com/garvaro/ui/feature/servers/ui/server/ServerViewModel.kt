/*
 * Holds one server dialog's state; in edit mode init loads the named config into it, and save and
 * delete go through the repository in viewModelScope before calling the screen's done callback.
 */
package com.garvaro.ui.feature.servers.ui.server

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.feature.servers.domain.repository.ServerRepository
import com.garvaro.ui.filesystem.base.model.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Adds a server, or edits or deletes the one [serverId] names. */
class ServerViewModel(private val serverRepository: ServerRepository, private val serverId: String?) : ViewModel() {

    private val _viewState = MutableStateFlow(ServerViewState(isEditMode = serverId != null))
    val viewState: StateFlow<ServerViewState> = _viewState.asStateFlow()

    init {
        if (serverId != null) viewModelScope.launch {
            val config = serverRepository.loadServer(serverId)
            _viewState.update { it.copy(config = config) }
        }
    }

    fun saveServer(config: ServerConfig, onDone: () -> Unit) {
        viewModelScope.launch {
            // Editing keeps the server's own id, so the upsert overwrites that server; adding
            // keeps the id the screen generated. onDone runs only once the upsert returns.
            serverRepository.upsertServer(config.copy(id = serverId ?: config.id))
            onDone()
        }
    }

    fun deleteServer(onDone: () -> Unit) {
        viewModelScope.launch {
            // With no id the coroutine ends before the repository call and onDone is never called,
            // so deleting in add mode does nothing.
            serverRepository.deleteServer(serverId ?: return@launch)
            onDone()
        }
    }

    /** The assisted factory: the server id is the argument Dagger can't provide. */
    fun interface Factory {
        fun create(serverId: String?): ServerViewModel
    }

    class ParameterizedFactory(private val serverId: String?) : ViewModelProvider.Factory {
        @JvmField
        var viewModelFactory: Factory? = null

        /**
         * The id given at construction goes to Factory.create, which injectServerViewModel must
         * have set first, or the !! throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory!!.create(serverId) as T
    }
}
