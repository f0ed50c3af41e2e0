package com.garvaro.ui.feature.editor.api.interactor

/** What the editor offers other features; its members come with the editor's issue. */
interface EditorInteractor
