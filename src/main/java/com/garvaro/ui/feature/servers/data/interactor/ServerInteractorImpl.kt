package com.garvaro.ui.feature.servers.data.interactor

import com.garvaro.ui.feature.servers.api.interactor.ServerInteractor
import com.garvaro.ui.feature.servers.data.cache.ServerCredentials

/** Keeps what the user entered for a server until the process ends. */
@Suppress("UNCHECKED_CAST")
class ServerInteractorImpl : ServerInteractor {
    override fun authenticate(uuid: String, credentials: String) {
        synchronized(ServerCredentials.credentialsCache) { (ServerCredentials.credentialsCache as HashMap<String, String>)[uuid] = credentials }
    }
}
