/*
 * Completes the rename request: the dialog closes in both outcomes; success stores the user,
 * reports RESULT_OK and closes the screen, while failure leaves it open with a toast.
 */
package com.melreza.minicad.ui;

import android.app.Activity;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class ModifyNameSaveCallback extends ApiCallback<User> {
  final ModifyNameActivity activity;

  final LoadingDialog dialog;

  ModifyNameSaveCallback(ModifyNameActivity activity, LoadingDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onSuccess(User user) {
    dialog.dismiss();
    // The stored name comes from the input field, not from the reply.
    user.setName(activity.nameInput.getText().toString());
    // The password is copied from the current user so the saved record keeps it.
    user.setPassword(MyApp.getInstance().getCurrentUser().getPassword());
    MyApp.getInstance().saveUser(user);
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override public void onError(AppError error) {
    dialog.dismiss();
    ToastUtils.show(error);
  }
}
