package com.garvaro.ui.filesystem.base.utils

private val FORBIDDEN_CHARACTERS = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|', '\u0000')

/** A name a file can take: not blank, not "." or "..", no path separators or reserved characters, at most 255 characters. */
fun isValidFileName(name: String?): Boolean =
    !name.isNullOrBlank() && name != "." && name != ".." && name.length <= 255 && name.none { it in FORBIDDEN_CHARACTERS }
