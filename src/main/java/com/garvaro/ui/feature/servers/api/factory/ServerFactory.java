package com.garvaro.ui.feature.servers.api.factory;

import com.garvaro.ui.filesystem.base.Filesystem;
import com.garvaro.ui.filesystem.base.model.ServerConfig;

/**
 * Makes the filesystem that reaches a server.
 */
public interface ServerFactory {

    Filesystem create(ServerConfig config);

}
