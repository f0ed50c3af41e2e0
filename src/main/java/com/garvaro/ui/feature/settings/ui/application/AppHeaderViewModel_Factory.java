/*
 * Creates AppHeaderViewModel instances, handing each one the SettingsManager that its provider
 * returns.
 */
package com.garvaro.ui.feature.settings.ui.application;

import com.garvaro.ui.core.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppHeaderViewModel_Factory implements Factory<AppHeaderViewModel> {
    public final Provider<SettingsManager> settingsManagerProvider;

    public AppHeaderViewModel_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public AppHeaderViewModel get() {
        // The provider is queried on every call. If it is a ProvideSettingsManagerProvider, each
        // new view model triggers a fresh lookup on the application component.
        return new AppHeaderViewModel(settingsManagerProvider.get());
    }
}
