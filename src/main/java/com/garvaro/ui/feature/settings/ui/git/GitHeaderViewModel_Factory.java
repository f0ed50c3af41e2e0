/*
 * Creates GitHeaderViewModel instances, injecting the SettingsManager taken from the stored
 * provider.
 */
package com.garvaro.ui.feature.settings.ui.git;

import com.garvaro.ui.core.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GitHeaderViewModel_Factory implements Factory<GitHeaderViewModel> {
    public final Provider<SettingsManager> settingsManagerProvider;

    public GitHeaderViewModel_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public GitHeaderViewModel get() {
        // The provider is called once per view model, so each new instance receives whatever
        // manager it returns at that moment.
        return new GitHeaderViewModel(settingsManagerProvider.get());
    }
}
