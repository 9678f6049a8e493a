/*
 * Retrofit callback that ignores both the response and any failure; UsageStats passes it with the
 * session-end report, whose outcome nothing reads.
 */
package com.melreza.minicad.utils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EmptyCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {

    }
}
