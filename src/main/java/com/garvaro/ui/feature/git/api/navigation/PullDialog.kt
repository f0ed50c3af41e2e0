package com.garvaro.ui.feature.git.api.navigation

import kotlinx.serialization.Serializable

/** The git pull dialog on the repository whose work tree is [repository]. */
@Serializable
data class PullDialog(val repository: String)

/** The result a pull or a checkout sends the editor, which reads its documents again. */
const val KEY_WORK_TREE_CHANGED = "work_tree_changed"
