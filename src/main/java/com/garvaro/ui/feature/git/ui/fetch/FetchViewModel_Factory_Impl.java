/*
 * Adapts FetchViewModel_Factory to FetchViewModel.Factory: create(repository) hands the string
 * unchanged to the delegate's get(repository) and returns its result.
 */
package com.garvaro.ui.feature.git.ui.fetch;

public final class FetchViewModel_Factory_Impl implements FetchViewModel.Factory {
  public final FetchViewModel_Factory delegateFactory;

  public FetchViewModel_Factory_Impl(FetchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }


  @Override
  public FetchViewModel create(String repository) {
    return delegateFactory.get(repository);
  }
}
