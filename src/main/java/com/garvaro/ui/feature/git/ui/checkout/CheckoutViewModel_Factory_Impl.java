/*
 * Adapts CheckoutViewModel_Factory to CheckoutViewModel.Factory: create(repository) passes the
 * string straight to the delegate's get(repository) and returns its result.
 */
package com.garvaro.ui.feature.git.ui.checkout;

public final class CheckoutViewModel_Factory_Impl implements CheckoutViewModel.Factory {
  public final CheckoutViewModel_Factory delegateFactory;

  public CheckoutViewModel_Factory_Impl(CheckoutViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }


  @Override
  public CheckoutViewModel create(String repository) {
    return delegateFactory.get(repository);
  }
}
