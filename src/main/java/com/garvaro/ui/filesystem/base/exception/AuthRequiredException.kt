package com.garvaro.ui.filesystem.base.exception

import com.garvaro.ui.filesystem.base.model.AuthMethod

/** The server's password or passphrase was not saved and has not been entered yet. */
class AuthRequiredException(val authMethod: AuthMethod) : Exception("Authentication required")

/** The server refused the password or the key. */
class AuthenticationException(val authMethod: AuthMethod) : Exception("Authentication failed")
