package com.garvaro.ui.feature.git.ui.fetch;

import dagger.internal.Provider;

/**
 * Only stores both providers. No get is called here, so neither dependency is resolved at
 * construction.
 */
public final class FetchViewModel_Factory {
  public final Provider gitRepositoryProvider;

  public final Provider dispatcherProvider;

  public FetchViewModel_Factory(Provider gitRepositoryProvider,
      Provider dispatcherProvider) {
    this.gitRepositoryProvider = gitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

}
