/*
 * Builds a PullViewModel for a given repository string, asking its provider for a GitRepository
 * anew on every get() call.
 */
package com.garvaro.ui.feature.git.ui.pull;

import com.garvaro.ui.feature.git.domain.repository.GitRepository;

import dagger.internal.Provider;

public final class PullViewModel_Factory {
  public final Provider gitRepositoryProvider;

  public PullViewModel_Factory(Provider gitRepositoryProvider) {
    this.gitRepositoryProvider = gitRepositoryProvider;
  }


  public PullViewModel get(String repository) {
    return new PullViewModel((GitRepository) gitRepositoryProvider.get(), repository);
  }
}
