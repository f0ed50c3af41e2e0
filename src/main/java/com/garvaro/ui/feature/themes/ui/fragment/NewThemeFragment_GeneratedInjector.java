/*
 * Declares injection of dependencies into a NewThemeFragment.
 */
package com.garvaro.ui.feature.themes.ui.fragment;

public interface NewThemeFragment_GeneratedInjector {
  void injectNewThemeFragment(NewThemeFragment newThemeFragment);
}
