/*
 * A Dagger factory that builds a MainViewModel from three providers, asking the settings, theme
 * and editor providers in that order on each get call.
 */
package com.garvaro.ui.application;

import com.garvaro.ui.core.settings.SettingsManager;
import com.garvaro.ui.feature.editor.api.interactor.EditorInteractor;
import com.garvaro.ui.feature.themes.api.interactor.ThemeInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
    public final Provider settingsManagerProvider;
    public final Provider themeInteractorProvider;
    public final Provider editorInteractorProvider;

    public MainViewModel_Factory(Provider settingsManagerProvider, Provider themeInteractorProvider,
            Provider editorInteractorProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
        this.themeInteractorProvider = themeInteractorProvider;
        this.editorInteractorProvider = editorInteractorProvider;
    }

    @Override
    public final MainViewModel get() {
        // A new MainViewModel is built on every call. The providers are untyped, so a provider
        // that yields the wrong type fails here with ClassCastException.
        return new MainViewModel((SettingsManager) this.settingsManagerProvider.get(), (ThemeInteractor) this.themeInteractorProvider.get(),
                (EditorInteractor) this.editorInteractorProvider.get());
    }
}
