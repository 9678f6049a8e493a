/*
 * Handles the category list reply for MainActivity: the loading dialog closes first in both
 * outcomes, then success opens the prepared intent and failure shows a toast.
 */
package com.melreza.minicad.ui;

import android.content.Intent;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Category;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

class MainCategoryCallback extends ApiCallback<List<Category>> {
  final MainActivity activity;

  final LoadingDialog dialog;

  final Intent intent;

  MainCategoryCallback(MainActivity activity, LoadingDialog dialog, Intent intent) {
    this.activity = activity;
    this.dialog = dialog;
    this.intent = intent;
  }

  @Override public void onSuccess(List<Category> data) {
    dialog.dismiss();
    // The list travels as a JSON string under the "category" extra, so the receiving screen must
    // parse it back with Gson.
    intent.putExtra("category", new Gson().toJson(data));
    activity.startActivity(intent);
  }

  @Override public void onError(AppError error) {
    dialog.dismiss();
    ToastUtils.show(error);
  }
}
