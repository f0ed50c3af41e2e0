package com.garvaro.ui.feature.explorer.ui.explorer.model

import com.garvaro.ui.filesystem.base.model.FileModel

/**
 * A file in the explorer; a folder that can't be read carries its [errorState]. With compact
 * packages, a folder that holds only one folder shows as one row down to [folder], which a tap enters.
 */
data class FileNode(
    val file: FileModel,
    val errorState: ErrorState? = null,
    val folder: FileModel = file,
)
