/*
 * Finishes a password change: the dialog closes either way; success saves the user with the new
 * password and closes the screen, failure only shows a toast.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class ModifyPasswordSaveCallback extends ApiCallback<Void> {
  final ModifyPasswordActivity activity;

  final LoadingDialog dialog;

  final User user;

  ModifyPasswordSaveCallback(ModifyPasswordActivity activity, LoadingDialog dialog, User user) {
    this.activity = activity;
    this.dialog = dialog;
    this.user = user;
  }

  @Override public void onSuccess(Void result) {
    dialog.dismiss();
    // The reply carries no data, so the new password is read from the confirmation field.
    user.setPassword(activity.edConfirmPassword.getText().toString());
    MyApp.getInstance().saveUser(user);
    activity.finish();
  }

  @Override public void onError(AppError error) {
    dialog.dismiss();
    ToastUtils.show(error);
  }
}
