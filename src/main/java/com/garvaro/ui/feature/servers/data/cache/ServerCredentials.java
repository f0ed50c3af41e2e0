/*
 * Holds one static map shared by all code; the class has nothing else.
 */
package com.garvaro.ui.feature.servers.data.cache;

import java.util.HashMap;

public abstract class ServerCredentials {
    public static final HashMap credentialsCache = new HashMap<>();
}
