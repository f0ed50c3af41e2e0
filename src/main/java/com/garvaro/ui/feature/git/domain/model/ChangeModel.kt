package com.garvaro.ui.feature.git.domain.model

/** What happened to a file since the last commit. */
enum class ChangeType { ADDED, MODIFIED, DELETED, UNTRACKED }

/** A changed file of the work tree; [isInIndex] when the change is staged. */
data class ChangeModel(val path: String, val changeType: ChangeType, val isInIndex: Boolean)
