/*
 * Adapts CommitViewModel_Factory to CommitViewModel.Factory: create(repository) hands the string
 * unchanged to the delegate's get(repository) and returns its result.
 */
package com.garvaro.ui.feature.git.ui.commit;

public final class CommitViewModel_Factory_Impl implements CommitViewModel.Factory {
  public final CommitViewModel_Factory delegateFactory;

  public CommitViewModel_Factory_Impl(CommitViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }


  @Override
  public CommitViewModel create(String repository) {
    return delegateFactory.get(repository);
  }
}
