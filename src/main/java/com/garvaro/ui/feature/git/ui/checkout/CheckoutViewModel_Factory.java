/*
 * Builds a CheckoutViewModel for a given repository string, asking its provider for a
 * GitRepository anew on every get() call.
 */
package com.garvaro.ui.feature.git.ui.checkout;

import com.garvaro.ui.feature.git.domain.repository.GitRepository;

import dagger.internal.Provider;

public final class CheckoutViewModel_Factory {
  public final Provider gitRepositoryProvider;

  public CheckoutViewModel_Factory(Provider gitRepositoryProvider) {
    this.gitRepositoryProvider = gitRepositoryProvider;
  }


  public CheckoutViewModel get(String repository) {
    return new CheckoutViewModel((GitRepository) gitRepositoryProvider.get(), repository);
  }
}
