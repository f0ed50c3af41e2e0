package com.garvaro.ui.feature.servers.api.interactor;

/**
 * What the servers feature offers the others: the password or passphrase entered for a server.
 */
public interface ServerInteractor {

    void authenticate(String uuid, String credentials);

}
