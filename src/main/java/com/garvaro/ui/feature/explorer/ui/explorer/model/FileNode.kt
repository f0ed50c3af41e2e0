package com.garvaro.ui.feature.explorer.ui.explorer.model

import com.garvaro.ui.filesystem.base.model.FileModel

/** A file in the explorer; a folder that can't be read carries its [errorState]. */
data class FileNode(
    val file: FileModel,
    val errorState: ErrorState? = null,
)
