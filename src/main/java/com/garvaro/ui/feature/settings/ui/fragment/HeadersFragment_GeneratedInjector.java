/*
 * Declares injection of dependencies into a HeadersFragment.
 */
package com.garvaro.ui.feature.settings.ui.fragment;

public interface HeadersFragment_GeneratedInjector {
  void injectHeadersFragment(HeadersFragment headersFragment);
}
