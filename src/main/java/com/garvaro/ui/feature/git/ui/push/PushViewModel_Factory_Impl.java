/*
 * Adapts PushViewModel_Factory to PushViewModel.Factory: create(repository) hands the string
 * unchanged to the delegate's get(repository) and returns its result.
 */
package com.garvaro.ui.feature.git.ui.push;

public final class PushViewModel_Factory_Impl implements PushViewModel.Factory {
  public final PushViewModel_Factory delegateFactory;

  public PushViewModel_Factory_Impl(PushViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }


  @Override
  public PushViewModel create(String repository) {
    return delegateFactory.get(repository);
  }
}
