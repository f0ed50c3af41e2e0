/*
 * Builds AboutHeaderViewModel instances, which need no dependencies, through one shared factory
 * object.
 */
package com.garvaro.ui.feature.settings.ui.about;

import dagger.internal.Factory;

public final class AboutHeaderViewModel_Factory implements Factory<AboutHeaderViewModel> {
    @Override
    public AboutHeaderViewModel get() {
        return new AboutHeaderViewModel();
    }

    public static AboutHeaderViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class delays creating INSTANCE until create() first touches it, and class
     * initialization runs that creation only once.
     */
    public abstract static class InstanceHolder {
        public static final AboutHeaderViewModel_Factory INSTANCE = new AboutHeaderViewModel_Factory();
    }
}
