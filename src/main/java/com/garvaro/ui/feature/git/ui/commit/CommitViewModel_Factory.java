/*
 * Builds a CommitViewModel for a given repository string. Each get() asks both providers again for
 * a GitRepository and a DispatcherProvider, then passes them and the string to the constructor; a
 * provider returning another type throws ClassCastException.
 */
package com.garvaro.ui.feature.git.ui.commit;

import com.garvaro.ui.core.provider.coroutine.DispatcherProvider;

import com.garvaro.ui.feature.git.domain.repository.GitRepository;

import dagger.internal.Provider;

public final class CommitViewModel_Factory {
  public final Provider gitRepositoryProvider;

  public final Provider dispatcherProvider;

  public CommitViewModel_Factory(Provider gitRepositoryProvider,
      Provider dispatcherProvider) {
    this.gitRepositoryProvider = gitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }


  public CommitViewModel get(String repository) {
    return new CommitViewModel((GitRepository) gitRepositoryProvider.get(), (DispatcherProvider) dispatcherProvider.get(), repository);
  }
}
