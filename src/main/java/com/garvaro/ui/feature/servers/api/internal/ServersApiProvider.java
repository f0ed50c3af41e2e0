/*
 * Empty interface: implementing it adds no methods to provide.
 */
package com.garvaro.ui.feature.servers.api.internal;

public interface ServersApiProvider {

}
