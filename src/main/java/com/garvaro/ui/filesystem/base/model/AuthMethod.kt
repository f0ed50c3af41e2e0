package com.garvaro.ui.filesystem.base.model

/** How a server is logged in to; the order is the one the explorer's error view reads. */
enum class AuthMethod { PASSWORD, KEY }
