/*
 * Builds the app's object graph by hand, in the shape Dagger generates. factory() returns a
 * Factory whose create checks the Context and builds AppComponentImpl, and that constructor wires
 * one provider per dependency. A provider wrapped in DoubleCheck creates its object on the first
 * get and returns that same object after, so each of those accessors yields one instance per
 * component. A lambda reads other provider fields only when it is first called, but a provider
 * passed in as an argument is captured when the constructor runs, so that field must be assigned
 * first.
 */
package com.garvaro.ui.internal.di;

import android.content.Context;

import com.garvaro.ui.application.MainViewModel;
import com.garvaro.ui.application.MainViewModel_Factory;
import com.garvaro.ui.core.data.factory.FilesystemFactory;
import com.garvaro.ui.core.database.AppDatabase;
import com.garvaro.ui.core.internal.CoreModule_ProvideFilesystemFactoryFactory;
import com.garvaro.ui.feature.explorer.ui.task.TaskManager;
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider;
import com.garvaro.ui.core.provider.resources.StringProvider;
import com.garvaro.ui.core.settings.SettingsManager;
import com.garvaro.ui.feature.editor.api.interactor.EditorInteractor;
import com.garvaro.ui.feature.editor.internal.EditorInteractorImpl;
import com.garvaro.ui.feature.servers.api.interactor.ServerInteractor;
import com.garvaro.ui.feature.servers.data.interactor.ServerInteractorImpl;
import com.garvaro.ui.feature.themes.api.interactor.ThemeInteractor;
import com.garvaro.ui.feature.themes.internal.ThemeInteractorImpl;
import com.garvaro.ui.internal.provider.coroutine.DispatcherProviderImpl;
import com.garvaro.ui.internal.provider.resources.StringProviderImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** What Dagger generates for AppComponent, written out by hand (the build runs no annotation processor). */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static AppComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(Context context) {
            // checkNotNull throws NullPointerException for a null context here, rather than
            // letting a later provider fail.
            Preconditions.checkNotNull(context);
            return new AppComponentImpl(context);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        private final Provider<DispatcherProvider> dispatcherProvider;
        private final Provider<StringProvider> stringProvider;
        private final Provider<SettingsManager> settingsManagerProvider;
        private final MainViewModel_Factory mainViewModelFactory;
        private final Context context;
        private final Provider<AppDatabase> appDatabaseProvider;
        private final Provider<EditorInteractorImpl> editorInteractorProvider;
        private final Provider<FilesystemFactory> filesystemFactoryProvider;
        private final Provider<TaskManager> taskManagerProvider;
        private final Provider<ThemeInteractorImpl> themeInteractorProvider;
        /**
         * As a field initializer, this is set before the constructor body runs.
         */
        private final Provider<ServerInteractor> serverInteractorProvider = DoubleCheck.provider(ServerInteractorImpl::new);

        private AppComponentImpl(Context context) {
            this.context = context;
            // The database is opened on the first appDatabase() call, or when the filesystem
            // factory is first built.
            this.appDatabaseProvider = DoubleCheck.provider(() -> AppDatabase.Companion.create(context));
            this.taskManagerProvider = DoubleCheck.provider(() -> new TaskManager(context));
            // The CoreModule factory receives the appDatabaseProvider field's value itself, so
            // that field has to be set before this statement; in the other order it would capture
            // null.
            this.filesystemFactoryProvider = DoubleCheck.provider(
                    CoreModule_ProvideFilesystemFactoryFactory.create(() -> context, appDatabaseProvider));
            this.dispatcherProvider = DoubleCheck.provider(DispatcherProviderImpl::new);
            this.stringProvider = DoubleCheck.provider(() -> new StringProviderImpl(context));
            this.settingsManagerProvider = DoubleCheck.provider(() -> new SettingsManager(context));
            this.themeInteractorProvider = DoubleCheck.provider(
                    () -> new ThemeInteractorImpl(settingsManagerProvider.get(), dispatcherProvider.get(), context));
            this.editorInteractorProvider = DoubleCheck.provider(EditorInteractorImpl::new);
            // This factory is not wrapped in DoubleCheck, so its get is not memoized here. The
            // three providers are passed as values and must already be set.
            this.mainViewModelFactory = new MainViewModel_Factory(settingsManagerProvider, themeInteractorProvider,
                    editorInteractorProvider);
        }

        @Override
        public Context context() {
            return context;
        }

        @Override
        public AppDatabase appDatabase() {
            return appDatabaseProvider.get();
        }

        @Override
        public TaskManager taskManager() {
            return taskManagerProvider.get();
        }

        @Override
        public FilesystemFactory filesystemFactory() {
            return filesystemFactoryProvider.get();
        }

        @Override
        public EditorInteractor editorInteractor() {
            return editorInteractorProvider.get();
        }

        @Override
        public DispatcherProvider dispatcherProvider() {
            return dispatcherProvider.get();
        }

        @Override
        public StringProvider stringProvider() {
            return stringProvider.get();
        }

        @Override
        public SettingsManager settingsManager() {
            return settingsManagerProvider.get();
        }

        @Override
        public ThemeInteractor themeInteractor() {
            return themeInteractorProvider.get();
        }

        @Override
        public ServerInteractor serverInteractor() {
            // serverInteractor comes from ServersApiDepsProvider, which AppComponent extends.
            return serverInteractorProvider.get();
        }

        @Override
        public MainViewModel mainViewModel() {
            return mainViewModelFactory.get();
        }
    }
}
