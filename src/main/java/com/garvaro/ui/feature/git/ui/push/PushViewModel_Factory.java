/*
 * Builds a PushViewModel for a given repository string. Each get() asks both providers again for a
 * GitRepository and a StringProvider, then passes them and the string to the constructor; a
 * provider returning another type throws ClassCastException.
 */
package com.garvaro.ui.feature.git.ui.push;

import com.garvaro.ui.core.provider.resources.StringProvider;

import com.garvaro.ui.feature.git.domain.repository.GitRepository;

import dagger.internal.Provider;

public final class PushViewModel_Factory {
  public final Provider gitRepositoryProvider;

  public final Provider stringProvider;

  public PushViewModel_Factory(Provider gitRepositoryProvider,
      Provider stringProvider) {
    this.gitRepositoryProvider = gitRepositoryProvider;
    this.stringProvider = stringProvider;
  }


  public PushViewModel get(String repository) {
    return new PushViewModel((GitRepository) gitRepositoryProvider.get(), (StringProvider) stringProvider.get(), repository);
  }
}
