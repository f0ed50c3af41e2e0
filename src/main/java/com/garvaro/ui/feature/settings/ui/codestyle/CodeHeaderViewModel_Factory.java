/*
 * Creates CodeHeaderViewModel instances, passing each one the SettingsManager obtained from the
 * stored provider.
 */
package com.garvaro.ui.feature.settings.ui.codestyle;

import com.garvaro.ui.core.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CodeHeaderViewModel_Factory implements Factory<CodeHeaderViewModel> {
    public final Provider<SettingsManager> settingsManagerProvider;

    public CodeHeaderViewModel_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public CodeHeaderViewModel get() {
        // A new view model is built on every get(), and the provider is asked again each time.
        return new CodeHeaderViewModel(settingsManagerProvider.get());
    }
}
