package com.garvaro.ui.feature.explorer.ui.explorer

import com.garvaro.ui.feature.explorer.domain.model.SortMode
import com.garvaro.ui.feature.explorer.domain.model.WorkspaceModel
import com.garvaro.ui.feature.explorer.domain.model.TaskType
import com.garvaro.ui.feature.explorer.ui.explorer.model.FileNode

/** The folder the explorer shows ([folder]), its shown files, the selection and the list's options. */
data class ExplorerViewState(
    val workspaces: List<WorkspaceModel> = emptyList(),
    val workspace: WorkspaceModel? = null,
    val folder: FileNode? = null,
    val files: List<FileNode> = emptyList(),
    val selection: List<FileNode> = emptyList(),
    val searchQuery: String? = null,
    val showHidden: Boolean = false,
    val foldersOnTop: Boolean = true,
    val sortMode: SortMode = SortMode.SORT_BY_NAME,
    val isLoading: Boolean = true,
    val permissionDenied: Boolean = false,
    /** Files copied or cut, waiting to be pasted. */
    val clipboard: Pair<TaskType, List<FileNode>>? = null,
)
