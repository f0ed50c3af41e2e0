/*
 * Declares injection of dependencies into a ThemesFragment.
 */
package com.garvaro.ui.feature.themes.ui.fragment;

public interface ThemesFragment_GeneratedInjector {
  void injectThemesFragment(ThemesFragment themesFragment);
}
