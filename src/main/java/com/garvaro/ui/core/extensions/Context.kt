package com.garvaro.ui.core.extensions

import android.content.Context
import android.graphics.Typeface
import android.widget.Toast
import java.io.File

fun Context.showMessage(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * The typeface of the `font_type` preference: empty is the system's monospace, a path from / an
 * imported file, else an asset, which is read through its copy in the cache folder.
 */
fun Context.typefaceOf(fontType: String): Typeface = when {
    fontType.isEmpty() -> Typeface.MONOSPACE
    fontType.startsWith("/") -> Typeface.createFromFile(fontType)
    else -> File(cacheDir, fontType).let { copy ->
        if (!copy.exists()) {
            copy.parentFile!!.mkdirs()
            assets.open(fontType).use { input -> copy.outputStream().use { input.copyTo(it) } }
        }
        Typeface.createFromFile(copy)
    }
}
