package com.garvaro.ui.feature.editor.internal

import com.garvaro.ui.feature.editor.api.interactor.EditorInteractor

class EditorInteractorImpl : EditorInteractor
