/*
 * A Retrofit callback holding a DwgActivity that ignores both the response body and any failure,
 * so the request's outcome has no effect here.
 */
package com.melreza.minicad.ui;

class NoopRequestCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    final DwgActivity activity;

    NoopRequestCallback(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {

    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {

    }
}
