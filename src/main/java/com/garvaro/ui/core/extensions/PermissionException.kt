package com.garvaro.ui.core.extensions

/** The app lacks the storage permission the filesystem needs. */
class PermissionException : Exception()
