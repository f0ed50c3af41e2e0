/*
 * Builds FontsComponent from an AppComponent. factory() returns a Factory whose create checks that
 * the AppComponent is non-null and wraps it. The wrapper builds a FontsViewModel from the
 * AppComponent's font DAO, settings manager, dispatcher provider and context.
 */
package com.garvaro.ui.feature.fonts.internal;

import com.garvaro.ui.feature.fonts.ui.fonts.FontsViewModel;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.Preconditions;

/** What Dagger generates for FontsComponent, written out by hand (the build runs no annotation processor). */
public final class DaggerFontsComponent {
    private DaggerFontsComponent() {
    }

    public static FontsComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements FontsComponent.Factory {
        @Override
        public FontsComponent create(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            return new FontsComponentImpl(appComponent);
        }
    }

    /**
     * Holds only the AppComponent; every dependency is read from it at each call.
     */
    private static final class FontsComponentImpl implements FontsComponent {
        private final AppComponent appComponent;

        private FontsComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FontsViewModel fontsViewModel() {
            // Each call builds a new FontsViewModel and caches nothing; each dependency is checked
            // for null as it is read.
            return new FontsViewModel(
                    Preconditions.checkNotNullFromComponent(appComponent.appDatabase()).fontDao(),
                    Preconditions.checkNotNullFromComponent(appComponent.settingsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.dispatcherProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.context()));
        }
    }
}
