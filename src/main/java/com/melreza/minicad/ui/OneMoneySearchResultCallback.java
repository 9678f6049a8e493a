/*
 * Delivers each page of drawing search results to the search activity's list loader, reached
 * through the requesting listener; empty pages pass through, and failures go to onLoadFailed
 * without a toast.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.DrawingDownload;

import java.util.List;

class OneMoneySearchResultCallback extends ApiCallback<List<DrawingDownload>> {
  final OneMoneySearchLoadMoreListener listener;

  OneMoneySearchResultCallback(OneMoneySearchLoadMoreListener listener) {
    this.listener = listener;
  }

  @Override public void onSuccess(List<DrawingDownload> data) {
    listener.activity.listLoader.onDataLoaded(data);
  }

  @Override public void onError(AppError error) {
    listener.activity.listLoader.onLoadFailed();
  }
}
