/*
 * Supplies the settings screens' view-model factories with the providers that build their view
 * models. Each inject method writes one provider into the viewModelProvider field of a view
 * model's Factory. The About and header-list factories get shared singleton providers, and the
 * other five get whatever is held in this component's public provider fields.
 * ProvideSettingsManagerProvider turns the application component into a Provider of
 * SettingsManager, which is the dependency the five settings-backed factories take.
 */
package com.garvaro.ui.feature.settings.internal;

import com.garvaro.ui.core.settings.SettingsManager;
import com.garvaro.ui.feature.settings.ui.about.AboutHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.about.AboutHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.application.AppHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.application.AppHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.git.GitHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.git.GitHeaderViewModel_Factory;
import com.garvaro.ui.feature.settings.ui.header.HeaderListViewModel;
import com.garvaro.ui.feature.settings.ui.header.HeaderListViewModel_Factory;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The constructor sets no fields, so each of the five provider fields must be assigned before its
 * matching inject method is called.
 */
final class DaggerSettingsComponent$SettingsComponentImpl implements SettingsComponent {

    /**
     * Each field is handed by reference to every factory injected for that view model, so all
     * those factories share one provider instance.
     */
    public AppHeaderViewModel_Factory appHeaderViewModelFactory;

    public CodeHeaderViewModel_Factory codeHeaderViewModelFactory;

    public EditorHeaderViewModel_Factory editorHeaderViewModelFactory;

    public FilesHeaderViewModel_Factory filesHeaderViewModelFactory;

    public GitHeaderViewModel_Factory gitHeaderViewModelFactory;

    public DaggerSettingsComponent$SettingsComponentImpl() {
    }

    @Override
    public void injectAboutHeaderViewModelFactory(AboutHeaderViewModel.Factory factory) {
        // The About view model has no settings dependency, so it gets the singleton from create()
        // instead of a stored field.
        factory.viewModelProvider = AboutHeaderViewModel_Factory.create();
    }

    @Override
    public void injectAppHeaderViewModelFactory(AppHeaderViewModel.Factory factory) {
        // The reference is copied at call time, so assigning the field later does not change
        // factories that were already injected.
        factory.viewModelProvider = appHeaderViewModelFactory;
    }

    @Override
    public void injectCodeHeaderViewModelFactory(CodeHeaderViewModel.Factory factory) {
        factory.viewModelProvider = codeHeaderViewModelFactory;
    }

    @Override
    public void injectEditorHeaderViewModelFactory(EditorHeaderViewModel.Factory factory) {
        factory.viewModelProvider = editorHeaderViewModelFactory;
    }

    @Override
    public void injectFilesHeaderViewModelFactory(FilesHeaderViewModel.Factory factory) {
        factory.viewModelProvider = filesHeaderViewModelFactory;
    }

    @Override
    public void injectGitHeaderViewModelFactory(GitHeaderViewModel.Factory factory) {
        factory.viewModelProvider = gitHeaderViewModelFactory;
    }

    @Override
    public void injectHeaderListViewModelFactory(HeaderListViewModel.Factory factory) {
        // Like the About header, the header list uses the shared singleton factory rather than a
        // field of this component.
        factory.viewModelProvider = HeaderListViewModel_Factory.create();
    }

    /**
     * The manager is looked up on every get() rather than cached, so each view model creation asks
     * the application component again.
     */
    public static final class ProvideSettingsManagerProvider implements Provider<SettingsManager> {
        public final AppComponent appComponent;

        public ProvideSettingsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingsManager get() {
            SettingsManager manager = appComponent.settingsManager();
            // Throws if the application component returned null, so a missing manager fails here
            // instead of later inside a view model.
            Preconditions.checkNotNullFromComponent(manager);
            return manager;
        }
    }
}
