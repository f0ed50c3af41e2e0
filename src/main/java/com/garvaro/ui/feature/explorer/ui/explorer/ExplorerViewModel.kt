package com.garvaro.ui.feature.explorer.ui.explorer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ConfigurableAction
import app.comparators.SortComparator
import com.garvaro.ui.R
import com.garvaro.ui.core.contract.PermissionResult
import com.garvaro.ui.core.data.factory.FilesystemFactory
import com.garvaro.ui.core.mvi.ViewEvent
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.provider.resources.StringProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.editor.api.interactor.EditorInteractor
import com.garvaro.ui.feature.explorer.api.navigation.TaskDialog
import com.garvaro.ui.feature.explorer.data.compress
import com.garvaro.ui.feature.explorer.data.extract
import com.garvaro.ui.core.database.dao.workspace.WorkspaceDao
import com.garvaro.ui.feature.explorer.domain.model.SortMode
import com.garvaro.ui.feature.explorer.domain.model.WorkspaceModel
import com.garvaro.ui.feature.explorer.domain.model.TaskStatus
import com.garvaro.ui.feature.explorer.domain.model.TaskType
import com.garvaro.ui.feature.explorer.ui.task.TaskManager
import com.garvaro.ui.feature.explorer.ui.explorer.model.FileNode
import com.garvaro.ui.feature.servers.api.interactor.ServerInteractor
import com.garvaro.ui.filesystem.base.Filesystem
import com.garvaro.ui.filesystem.base.utils.toUri
import com.garvaro.ui.filesystem.base.model.FileModel
import com.garvaro.ui.filesystem.local.LocalFilesystem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The explorer of the local workspace: the folder it shows, sorted and filtered as the
 * preferences say, the selection, and the file operations on it.
 */
class ExplorerViewModel(
    @JvmField val stringProvider: StringProvider,
    private val filesystemFactory: FilesystemFactory,
    private val settingsManager: SettingsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val editorInteractor: EditorInteractor,
    private val taskManager: TaskManager,
    private val workspaceDao: WorkspaceDao,
    private val serverInteractor: ServerInteractor,
) : ViewModel() {

    /** The filesystem of the shown folder, made again each time a folder opens. */
    @Volatile
    private lateinit var filesystem: Filesystem

    /** Everything in the shown folder, before the options and the search apply. */
    private var children: List<FileNode> = emptyList()

    private val _viewState = MutableStateFlow(
        ExplorerViewState(
            showHidden = settingsManager.showHidden,
            foldersOnTop = settingsManager.foldersOnTop,
            sortMode = settingsManager.sortMode,
        )
    )
    val viewState: StateFlow<ExplorerViewState> = _viewState.asStateFlow()

    private val _viewEvent = Channel<ViewEvent>(Channel.BUFFERED)
    val viewEvent: Flow<ViewEvent> = _viewEvent.receiveAsFlow()

    /** The device's storage, the workspace that is always there. */
    private val localWorkspace by lazy {
        WorkspaceModel(LocalFilesystem.LOCAL_UUID, stringProvider.getString(R.string.workspace_local), filesystemFactory.create(LocalFilesystem.LOCAL_UUID).defaultLocation.path, LocalFilesystem.LOCAL_UUID)
    }

    init {
        // The files header changes the same preferences.
        settingsManager.listeners[SettingsManager.KEY_SHOW_HIDDEN] = { show { it.copy(showHidden = settingsManager.showHidden) } }
        settingsManager.listeners[SettingsManager.KEY_FOLDERS_ON_TOP] = { show { it.copy(foldersOnTop = settingsManager.foldersOnTop) } }
        settingsManager.listeners[SettingsManager.KEY_SORT_MODE] = { show { it.copy(sortMode = settingsManager.sortMode) } }
        settingsManager.listeners[SettingsManager.KEY_COMPACT_PACKAGES] = { refresh() }
        loadWorkspaces()
        // A task that ends changes the folder; one that fails says why.
        viewModelScope.launch {
            taskManager.current.collect { task ->
                when (val status = task?.status) {
                    TaskStatus.Done, TaskStatus.Cancelled -> refresh()
                    is TaskStatus.Error -> {
                        refresh()
                        _viewEvent.send(ViewEvent.Toast(status.message))
                    }
                    else -> Unit
                }
            }
        }
    }

    fun copySelection() = keep(TaskType.COPY)

    fun cutSelection() = keep(TaskType.CUT)

    fun clearClipboard() = _viewState.update { it.copy(clipboard = null) }

    /** Copies or moves the kept files into the shown folder. */
    fun paste() {
        val (type, nodes) = viewState.value.clipboard ?: return
        val folder = viewState.value.folder?.file ?: return
        clearClipboard()
        run(type, canStop = false) { progress ->
            nodes.forEachIndexed { index, node ->
                progress(TaskStatus.Progress(nodes.size, index + 1, node.file.name))
                if (type == TaskType.CUT) filesystem.moveFile(node.file, folder) else filesystem.copyFile(node.file, folder)
            }
        }
    }

    /** Zips the selection into a zip named after its first file, in the shown folder. */
    fun compressSelection() {
        val files = viewState.value.selection.map { File(it.file.path) }
        val folder = viewState.value.folder?.file ?: return
        clearSelection()
        run(TaskType.COMPRESS, canStop = true) { progress ->
            compress(files, File(folder.path, files.first().nameWithoutExtension + ".zip")) { index, name ->
                progress(TaskStatus.Progress(files.size, index + 1, name))
            }
        }
    }

    /** Unzips the selected zip into a folder of its name beside it. */
    fun extractSelection() {
        val archive = File(viewState.value.selection.single().file.path)
        clearSelection()
        run(TaskType.EXTRACT, canStop = true) { extract(archive, File(archive.parentFile, archive.nameWithoutExtension)) }
    }

    private fun keep(type: TaskType) = _viewState.update { it.copy(clipboard = type to it.selection, selection = emptyList()) }

    private fun run(type: TaskType, canStop: Boolean, work: suspend ((TaskStatus.Progress) -> Unit) -> Unit) {
        taskManager.execute(type, canStop, work)
        viewModelScope.launch { _viewEvent.send(ViewEvent.Navigation(TaskDialog)) }
    }

    /** A folder opens in the explorer; a file opens in the editor. */
    fun onFileClicked(node: FileNode) {
        if (viewState.value.selection.isNotEmpty()) return onFileSelected(node)
        if (node.file.directory) return openFolder(node.folder)
        editorInteractor.openFile(node.file.toUri())
        viewModelScope.launch { _viewEvent.send(ExplorerViewEvent.CloseDrawer) }
    }

    /** Hands [file] to another app: a server file goes as a copy in [cacheDir], read over its workspace's filesystem. */
    fun openWith(file: FileModel, cacheDir: File) {
        viewModelScope.launch {
            try {
                val copy = if (file.filesystemUuid == LocalFilesystem.LOCAL_UUID) File(file.path)
                else withContext(dispatcherProvider.io()) { File(cacheDir, file.name).apply { writeBytes(filesystem.readFile(file)) } }
                _viewEvent.send(ExplorerViewEvent.OpenWith(copy))
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    fun onFileSelected(node: FileNode) = _viewState.update {
        it.copy(selection = if (node in it.selection) it.selection - node else it.selection + node)
    }

    fun selectAll() = _viewState.update { it.copy(selection = it.files) }

    fun clearSelection() = _viewState.update { it.copy(selection = emptyList()) }

    /** Up to the folder that holds the shown one, while that is inside the workspace. */
    fun navigateUp() {
        val folder = viewState.value.folder?.file ?: return
        if (folder.path != viewState.value.workspace?.path) openFolder(FileModel(folder.parent, folder.filesystemUuid, directory = true))
    }

    /** Reads the workspaces again and shows the chosen one, or the device's storage when it is gone. */
    fun loadWorkspaces() {
        viewModelScope.launch {
            val workspaces = listOf(localWorkspace) + workspaceDao.loadAll().map { WorkspaceModel(it.uuid, it.name, it.fileUri, it.filesystemUuid) }
            _viewState.update { it.copy(workspaces = workspaces) }
            val chosen = workspaces.find { it.uuid == settingsManager.workspace } ?: localWorkspace
            if (chosen != viewState.value.workspace) selectWorkspace(chosen)
        }
    }

    fun selectWorkspace(workspace: WorkspaceModel) {
        settingsManager.workspace = workspace.uuid
        _viewState.update { it.copy(workspace = workspace) }
        openFolder(FileModel(workspace.path, workspace.filesystemUuid, directory = true))
    }

    fun refresh() {
        viewState.value.folder?.let { openFolder(it.file) }
    }

    fun onSearchChanged(query: String?) = show { it.copy(searchQuery = query) }

    fun onShowHiddenChanged(show: Boolean) {
        settingsManager.showHidden = show
        show { it.copy(showHidden = show) }
    }

    fun onFoldersOnTopChanged(onTop: Boolean) {
        settingsManager.foldersOnTop = onTop
        show { it.copy(foldersOnTop = onTop) }
    }

    fun onSortModeChanged(mode: SortMode) {
        settingsManager.sortMode = mode
        show { it.copy(sortMode = mode) }
    }

    fun createFile(name: String, directory: Boolean) = operate {
        filesystem.createFile(viewState.value.folder!!.file, name, directory)
    }

    fun renameFile(path: String, name: String) = operate {
        filesystem.renameFile(children.first { it.file.path == path }.file, name)
    }

    fun deleteSelection() {
        val selection = viewState.value.selection
        clearSelection()
        operate { selection.forEach { filesystem.deleteFile(it.file) } }
    }

    /** The answer to the storage permission request: granted reads the folder again, refused says so. */
    fun onPermissionResult(result: PermissionResult) {
        _viewState.update { it.copy(permissionDenied = result != PermissionResult.GRANTED) }
        if (result == PermissionResult.GRANTED) refresh()
    }

    /** The password or passphrase the user entered for the shown server: its folder is read again with it. */
    fun authenticate(credentials: String) {
        serverInteractor.authenticate(viewState.value.workspace?.filesystemUuid ?: return, credentials)
        refresh()
    }

    fun dismissPermissionDialog() = _viewState.update { it.copy(permissionDenied = false) }

    private fun openFolder(folder: FileModel) {
        _viewState.update { it.copy(folder = FileNode(folder), isLoading = true, selection = emptyList(), searchQuery = null) }
        viewModelScope.launch {
            val node = try {
                children = withContext(dispatcherProvider.io()) {
                    filesystem = filesystemFactory.create(folder.filesystemUuid)
                    val compact = settingsManager.compactPackages
                    filesystem.listFiles(folder).map { FileNode(it, folder = if (compact && it.directory) lastOfChain(it) else it) }
                }
                FileNode(folder)
            } catch (e: Exception) {
                children = emptyList()
                ConfigurableAction(9, this@ExplorerViewModel, e).invoke(FileNode(folder)) as FileNode
            }
            show { it.copy(folder = node, isLoading = false) }
        }
    }

    /** The last folder of the chain from [folder] in which each folder holds only the next one; one that can't be read ends it. */
    private fun lastOfChain(folder: FileModel): FileModel =
        runCatching { filesystem.listFiles(folder).singleOrNull() }.getOrNull()?.takeIf { it.directory }?.let(::lastOfChain) ?: folder

    /** Runs a file operation off the main thread, then reads the folder again; a failure is shown. */
    private fun operate(operation: () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io()) { operation() }
            } catch (e: Exception) {
                showError(e)
            }
            refresh()
        }
    }

    /** Tells why a file operation failed: its message, or that an error occurred. */
    private suspend fun showError(e: Exception) = _viewEvent.send(ViewEvent.Toast(e.message ?: stringProvider.getString(R.string.common_error_occurred)))

    /** Applies [change] to the options, then shows the folder's files as they say. */
    private fun show(change: (ExplorerViewState) -> ExplorerViewState) = _viewState.update { old ->
        val state = change(old)
        val query = state.searchQuery.orEmpty()
        val comparator = SortComparator(state.sortMode.ordinal + 3)
        val files = children
            .filter { (state.showHidden || !it.file.isHidden) && it.file.name.contains(query, ignoreCase = true) }
            .sortedWith { a, b -> comparator.compare(a, b) }
            .let { sorted -> if (state.foldersOnTop) sorted.sortedByDescending { it.file.directory } else sorted }
        state.copy(files = files, selection = state.selection.filter { it in files })
    }
}
