/*
 * Hands a ServerInteractor to any code holding this interface.
 */
package com.garvaro.ui.feature.servers.api.internal;

import com.garvaro.ui.feature.servers.api.interactor.ServerInteractor;

public interface ServersApiDepsProvider {

    ServerInteractor serverInteractor();
}
