/*
 * Declares one method that receives an ExternalFontFragment for member injection.
 */
package com.garvaro.ui.feature.fonts.ui.fragment;

public interface ExternalFontFragment_GeneratedInjector {
  void injectExternalFontFragment(ExternalFontFragment externalFontFragment);
}
