/*
 * Callback passed with each heartbeat report; both the response and any failure are ignored.
 */
package com.melreza.minicad.utils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HeartbeatCallback implements Callback<ResponseBody> {
    /**
     * The task that sent the report, set once at construction.
     */
    final HeartbeatTask owner;

    HeartbeatCallback(HeartbeatTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {

    }
}
