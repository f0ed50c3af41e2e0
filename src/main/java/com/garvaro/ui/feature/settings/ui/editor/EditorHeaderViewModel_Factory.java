/*
 * Creates EditorHeaderViewModel instances, each built around the SettingsManager that the stored
 * provider supplies.
 */
package com.garvaro.ui.feature.settings.ui.editor;

import com.garvaro.ui.core.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditorHeaderViewModel_Factory implements Factory<EditorHeaderViewModel> {
    public final Provider<SettingsManager> settingsManagerProvider;

    public EditorHeaderViewModel_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public EditorHeaderViewModel get() {
        // Nothing is cached here, so every get() yields a distinct view model and makes one
        // provider call.
        return new EditorHeaderViewModel(settingsManagerProvider.get());
    }
}
