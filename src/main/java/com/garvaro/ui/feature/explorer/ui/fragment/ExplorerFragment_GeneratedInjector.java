/*
 * Declares the injection method that fills dependencies into an ExplorerFragment.
 */
package com.garvaro.ui.feature.explorer.ui.fragment;

public interface ExplorerFragment_GeneratedInjector {
  void injectExplorerFragment(ExplorerFragment explorerFragment);
}
