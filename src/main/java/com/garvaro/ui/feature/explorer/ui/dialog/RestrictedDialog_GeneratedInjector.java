/*
 * Declares the method that injects dependencies into a RestrictedDialog instance.
 */
package com.garvaro.ui.feature.explorer.ui.dialog;

public interface RestrictedDialog_GeneratedInjector {
  void injectRestrictedDialog(RestrictedDialog restrictedDialog);
}
