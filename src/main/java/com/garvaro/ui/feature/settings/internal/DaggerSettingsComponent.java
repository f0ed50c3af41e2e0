/*
 * Builds a SettingsComponent from an AppComponent: one settings-manager provider taken from
 * AppComponent is shared by the five header view model factories, which are stored on the new
 * component's fields before it is returned. SettingsComponent.buildOrGet reaches it through
 * factory().create.
 */
package com.garvaro.ui.feature.settings.internal;

import com.garvaro.ui.feature.settings.ui.application.AppHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.git.GitHeaderViewModel_Factory;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.Preconditions;

/**
 * What Dagger generates for SettingsComponent, written out by hand: it builds the first commit's
 * component and assigns the factory fields that class leaves to its builder.
 */
public final class DaggerSettingsComponent {
    /**
     * No instances are made; the static factory() is the way in.
     */
    private DaggerSettingsComponent() {
    }

    public static SettingsComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements SettingsComponent.Factory {
        @Override
        public SettingsComponent create(AppComponent appComponent) {
            // A null AppComponent fails here, before anything is built around it.
            Preconditions.checkNotNull(appComponent);
            DaggerSettingsComponent$SettingsComponentImpl component = new DaggerSettingsComponent$SettingsComponentImpl();
            // This single provider instance serves every factory below, so they all reach the
            // settings manager through the same AppComponent.
            DaggerSettingsComponent$SettingsComponentImpl.ProvideSettingsManagerProvider settingsManager =
                    new DaggerSettingsComponent$SettingsComponentImpl.ProvideSettingsManagerProvider(appComponent);
            component.appHeaderViewModelFactory = new AppHeaderViewModel_Factory(settingsManager);
            component.codeHeaderViewModelFactory = new CodeHeaderViewModel_Factory(settingsManager);
            component.editorHeaderViewModelFactory = new EditorHeaderViewModel_Factory(settingsManager);
            component.filesHeaderViewModelFactory = new FilesHeaderViewModel_Factory(settingsManager);
            component.gitHeaderViewModelFactory = new GitHeaderViewModel_Factory(settingsManager);
            // The fields are assigned after construction, so the component is complete only once
            // create returns.
            return component;
        }
    }
}
