package com.garvaro.ui.feature.explorer.ui.workspace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.core.database.dao.workspace.WorkspaceDao
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity
import com.garvaro.ui.filesystem.local.LocalFilesystem
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

/** Keeps a folder of the device as a workspace; [onAdded] runs once it is stored. */
class LocalWorkspaceViewModel(private val workspaceDao: WorkspaceDao) : ViewModel() {
    /** False, and nothing stored, when [path] is not a folder. */
    fun addWorkspace(name: String, path: String, onAdded: () -> Unit): Boolean {
        if (!File(path).isDirectory) return false
        viewModelScope.launch {
            workspaceDao.insert(WorkspaceEntity(UUID.randomUUID().toString(), name.ifBlank { File(path).name }, TYPE_LOCAL, path, LocalFilesystem.LOCAL_UUID))
            onAdded()
        }
        return true
    }

    companion object {
        const val TYPE_LOCAL = "local"
    }
}

class DeleteWorkspaceViewModel(private val workspaceDao: WorkspaceDao) : ViewModel() {
    fun deleteWorkspace(uuid: String, onDeleted: () -> Unit) {
        viewModelScope.launch {
            workspaceDao.delete(uuid)
            onDeleted()
        }
    }
}
