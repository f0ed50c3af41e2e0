/*
 * Declares the injection method that fills dependencies into a ProgressDialog.
 */
package com.garvaro.ui.feature.explorer.ui.dialog;

public interface ProgressDialog_GeneratedInjector {
  void injectProgressDialog(ProgressDialog progressDialog);
}
