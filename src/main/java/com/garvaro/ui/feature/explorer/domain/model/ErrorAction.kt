package com.garvaro.ui.feature.explorer.domain.model

/** What the error view's button does. */
enum class ErrorAction { UNDEFINED, REQUEST_PERMISSIONS, ENTER_PASSWORD, ENTER_PASSPHRASE }
