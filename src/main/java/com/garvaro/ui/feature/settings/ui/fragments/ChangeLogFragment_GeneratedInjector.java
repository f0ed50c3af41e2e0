/*
 * Declares one method that takes a ChangeLogFragment; implementing classes decide what it does
 * with it.
 */
package com.garvaro.ui.feature.settings.ui.fragments;

public interface ChangeLogFragment_GeneratedInjector {
  void injectChangeLogFragment(ChangeLogFragment changeLogFragment);
}
