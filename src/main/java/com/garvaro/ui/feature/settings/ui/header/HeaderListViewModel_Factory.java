/*
 * Builds a new HeaderListViewModel on each get, from one shared factory.
 */
package com.garvaro.ui.feature.settings.ui.header;

import dagger.internal.Factory;

/** What Dagger generates for HeaderListViewModel, written out by hand. */
public final class HeaderListViewModel_Factory implements Factory<HeaderListViewModel> {
    @Override
    public HeaderListViewModel get() {
        return new HeaderListViewModel();
    }

    public static HeaderListViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder on the first create, so the shared factory is made lazily,
     * once.
     */
    private static final class InstanceHolder {
        static final HeaderListViewModel_Factory INSTANCE = new HeaderListViewModel_Factory();
    }
}
