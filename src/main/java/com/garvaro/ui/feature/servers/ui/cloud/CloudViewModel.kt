/*
 * Holds the server list as a state flow: refresh loads the configs, shows every one as Checking,
 * then probes each in its own coroutine and swaps in each result as it arrives.
 */
package com.garvaro.ui.feature.servers.ui.cloud

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.feature.servers.domain.model.ServerStatus
import com.garvaro.ui.feature.servers.domain.repository.ServerRepository
import com.garvaro.ui.feature.servers.ui.cloud.model.ServerModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The saved servers, each with whether it answers. */
class CloudViewModel(private val serverRepository: ServerRepository) : ViewModel() {

    private val _servers = MutableStateFlow<List<ServerModel>>(emptyList())
    val servers: StateFlow<List<ServerModel>> = _servers.asStateFlow()

    init {
        refresh()
    }

    /** Reads the servers again and asks each whether it answers. */
    fun refresh() {
        viewModelScope.launch {
            val configs = serverRepository.loadServers()
            // Replacing the whole list first marks every row Checking before any probe finishes;
            // an empty result gives an empty list and starts no probes.
            _servers.value = configs.map { ServerModel(it, ServerStatus.Checking) }
            for (config in configs) launch {
                val status = serverRepository.checkAvailability(config)
                // Each probe runs in its own child coroutine, so a slow server does not hold back
                // the rest; update retries on conflict, so probes finishing together all land, and
                // a row is matched by == against the probed config.
                _servers.update { list -> list.map { if (it.config == config) it.copy(status = status) else it } }
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelFactory: CloudViewModel_Factory? = null

        /**
         * viewModelFactory must have been set by ServersComponent.injectCloudViewModel before the
         * first create, or the !! throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory!!.get() as T
    }
}
