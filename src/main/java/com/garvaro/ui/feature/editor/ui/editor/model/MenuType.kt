package com.garvaro.ui.feature.editor.ui.editor.model

/** The toolbar menu that is open. */
enum class MenuType { FILE, EDIT, TOOLS, GIT, OTHER }
