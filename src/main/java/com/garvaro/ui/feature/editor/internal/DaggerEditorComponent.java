/*
 * Implements EditorComponent by hand. The factory wraps an AppComponent, and each view-model
 * method builds a new instance from what that AppComponent provides. Nothing is cached, so every
 * call returns a new view model. Dagger's Preconditions throw a NullPointerException at once if
 * the AppComponent, or any dependency it provides, is null.
 */
package com.garvaro.ui.feature.editor.internal;

import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel;
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxViewModel;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.Preconditions;

/** What Dagger generates for EditorComponent, written out by hand (the build runs no annotation processor). */
public final class DaggerEditorComponent {
    /**
     * Private, so the class is reached only through factory().
     */
    private DaggerEditorComponent() {
    }

    public static EditorComponent.Factory factory() {
        // A new Factory on each call; it holds no state.
        return new Factory();
    }

    private static final class Factory implements EditorComponent.Factory {
        @Override
        public EditorComponent create(AppComponent appComponent) {
            // A null AppComponent fails here, not later when a view model is first asked for.
            Preconditions.checkNotNull(appComponent);
            return new EditorComponentImpl(appComponent);
        }
    }

    private static final class EditorComponentImpl implements EditorComponent {
        private final AppComponent appComponent;

        private EditorComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public EditorViewModel editorViewModel() {
            // EditorViewModel gets the document DAO from the database and the content resolver
            // from the context, not the database or the context themselves.
            return new EditorViewModel(
                    Preconditions.checkNotNullFromComponent(appComponent.appDatabase()).documentDao(),
                    Preconditions.checkNotNullFromComponent(appComponent.settingsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.stringProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.dispatcherProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.context()).getContentResolver(),
                    Preconditions.checkNotNullFromComponent(appComponent.editorInteractor()),
                    Preconditions.checkNotNullFromComponent(appComponent.filesystemFactory()));
        }

        @Override
        public ForceSyntaxViewModel forceSyntaxViewModel() {
            // ForceSyntaxViewModel gets only the context's AssetManager, along with the string and
            // dispatcher providers.
            return new ForceSyntaxViewModel(
                    Preconditions.checkNotNullFromComponent(appComponent.context()).getAssets(),
                    Preconditions.checkNotNullFromComponent(appComponent.stringProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.dispatcherProvider()));
        }
    }
}
