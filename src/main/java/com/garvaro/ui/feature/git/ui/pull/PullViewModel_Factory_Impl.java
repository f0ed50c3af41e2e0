/*
 * Adapts PullViewModel_Factory to PullViewModel.Factory: create(repository) hands the string
 * unchanged to the delegate's get(repository) and returns its result.
 */
package com.garvaro.ui.feature.git.ui.pull;

public final class PullViewModel_Factory_Impl implements PullViewModel.Factory {
  public final PullViewModel_Factory delegateFactory;

  public PullViewModel_Factory_Impl(PullViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }


  @Override
  public PullViewModel create(String repository) {
    return delegateFactory.get(repository);
  }
}
