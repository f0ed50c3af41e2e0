/*
 * Declares injection of dependencies into a ChangeLogFragment.
 */
package com.garvaro.ui.feature.settings.ui.fragment;

public interface ChangeLogFragment_GeneratedInjector {
  void injectChangeLogFragment(ChangeLogFragment changeLogFragment);
}
