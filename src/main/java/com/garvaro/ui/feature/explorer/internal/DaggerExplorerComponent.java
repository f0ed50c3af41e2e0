/*
 * Implements ExplorerComponent in plain Java. factory() returns a Factory whose create() wraps an
 * AppComponent in ExplorerComponentImpl. Each view model method then builds a new instance from
 * AppComponent's providers. Nothing is cached in this class, so every call returns a fresh view
 * model. Keeping the component itself is left to ExplorerComponent.buildOrGet.
 */
package com.garvaro.ui.feature.explorer.internal;

import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerViewModel;
import com.garvaro.ui.feature.explorer.ui.task.TaskViewModel;
import com.garvaro.ui.feature.explorer.ui.workspace.DeleteWorkspaceViewModel;
import com.garvaro.ui.feature.explorer.ui.workspace.LocalWorkspaceViewModel;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.Preconditions;

/** What Dagger generates for ExplorerComponent, written out by hand (the build runs no annotation processor). */
public final class DaggerExplorerComponent {
    /**
     * The class cannot be instantiated, so factory() is the only way in.
     */
    private DaggerExplorerComponent() {
    }

    public static ExplorerComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ExplorerComponent.Factory {
        @Override
        public ExplorerComponent create(AppComponent appComponent) {
            // Rejects a null AppComponent when the component is created, rather than at the first
            // view model request.
            Preconditions.checkNotNull(appComponent);
            return new ExplorerComponentImpl(appComponent);
        }
    }

    /**
     * Stores only the AppComponent, and asks it for each dependency at the time a view model is
     * requested.
     */
    private static final class ExplorerComponentImpl implements ExplorerComponent {
        private final AppComponent appComponent;

        private ExplorerComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExplorerViewModel explorerViewModel() {
            // Each dependency passes through checkNotNullFromComponent, which throws if
            // AppComponent returns null for it. The arguments must stay in the order of
            // ExplorerViewModel's constructor.
            return new ExplorerViewModel(
                    Preconditions.checkNotNullFromComponent(appComponent.stringProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.filesystemFactory()),
                    Preconditions.checkNotNullFromComponent(appComponent.settingsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.dispatcherProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.editorInteractor()),
                    Preconditions.checkNotNullFromComponent(appComponent.taskManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.appDatabase()).workspaceDao(),
                    Preconditions.checkNotNullFromComponent(appComponent.serverInteractor()));
        }

        @Override
        public LocalWorkspaceViewModel localWorkspaceViewModel() {
            // Only the workspace DAO taken from the database is handed to the view model.
            return new LocalWorkspaceViewModel(Preconditions.checkNotNullFromComponent(appComponent.appDatabase()).workspaceDao());
        }

        @Override
        public DeleteWorkspaceViewModel deleteWorkspaceViewModel() {
            return new DeleteWorkspaceViewModel(Preconditions.checkNotNullFromComponent(appComponent.appDatabase()).workspaceDao());
        }

        @Override
        public TaskViewModel taskViewModel() {
            return new TaskViewModel(Preconditions.checkNotNullFromComponent(appComponent.taskManager()));
        }
    }
}
