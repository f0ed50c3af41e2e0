/*
 * Declares the method that injects dependencies into a PropertiesDialog instance.
 */
package com.garvaro.ui.feature.explorer.ui.dialog;

public interface PropertiesDialog_GeneratedInjector {
  void injectPropertiesDialog(PropertiesDialog propertiesDialog);
}
