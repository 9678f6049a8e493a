/*
 * Passes the outcome of a search page request back to the search activity's refreshHelper, reached
 * through the page listener: the result list on success, or a load failure on error.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.DrawingDownload;

import java.util.List;

class SearchResultCallback extends ApiCallback<List<DrawingDownload>> {

    final SearchPageListener outer;

    SearchResultCallback(SearchPageListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(List<DrawingDownload> result) {
        outer.activity.refreshHelper.onDataLoaded(result);
    }

    @Override
    public void onError(AppError error) {
        outer.activity.refreshHelper.onLoadFailed();
    }
}
