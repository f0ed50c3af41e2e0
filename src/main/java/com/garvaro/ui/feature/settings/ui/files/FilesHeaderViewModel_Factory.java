/*
 * Creates FilesHeaderViewModel instances from the SettingsManager returned by the stored provider.
 */
package com.garvaro.ui.feature.settings.ui.files;

import com.garvaro.ui.core.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilesHeaderViewModel_Factory implements Factory<FilesHeaderViewModel> {
    public final Provider<SettingsManager> settingsManagerProvider;

    public FilesHeaderViewModel_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public FilesHeaderViewModel get() {
        // Each call builds a fresh view model and asks the provider for the manager again.
        return new FilesHeaderViewModel(settingsManagerProvider.get());
    }
}
