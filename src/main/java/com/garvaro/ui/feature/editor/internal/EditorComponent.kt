/*
 * Declares the view models the editor feature gets from AppComponent; DaggerEditorComponent builds
 * them.
 */
package com.garvaro.ui.feature.editor.internal

import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxViewModel
import com.garvaro.ui.internal.di.AppComponent
import dagger.Component

/** The editor's component, built from AppComponent on first use and kept in [component]. */
@Component(dependencies = [AppComponent::class])
interface EditorComponent {
    fun editorViewModel(): EditorViewModel
    fun forceSyntaxViewModel(): ForceSyntaxViewModel

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): EditorComponent
    }

    companion object {
        var component: EditorComponent? = null

        /**
         * Once component is set, later calls return it and ignore the appComponent passed in.
         */
        fun buildOrGet(appComponent: AppComponent): EditorComponent =
            component ?: DaggerEditorComponent.factory().create(appComponent).also { component = it }
    }
}
