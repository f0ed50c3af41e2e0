package com.garvaro.ui.core.contract

/** The answer to a permission request. */
enum class PermissionResult { GRANTED, DENIED, DENIED_FOREVER }
