/*
 * Declares the injection method that fills dependencies into a CreateDialog.
 */
package com.garvaro.ui.feature.explorer.ui.dialog;

public interface CreateDialog_GeneratedInjector {
  void injectCreateDialog(CreateDialog createDialog);
}
