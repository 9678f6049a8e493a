/*
 * Turns a Retrofit reply into one of two calls: onSuccess with the parsed body for any 2xx status,
 * or onError with an AppError for every other outcome, including a network failure.
 */
package com.melreza.minicad.api;

import com.google.gson.Gson;
import com.melreza.minicad.pojo.AppError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps a backend reply: HTTP 200 carries the data, an error status carries an AppError. A
 * failed or cancelled call is reported to onError too.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(AppError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // For Call<Void> endpoints the body is always null here.
            onSuccess(response.body());
            return;
        }
        AppError error = null;
        try {
            error = new Gson().fromJson(response.errorBody().string(), AppError.class);
        } catch (Exception e) {
            // not an AppError reply
        }
        // Example: a 502 reply whose body is not JSON makes Gson throw, so the error carries the
        // HTTP reason phrase, such as "Bad Gateway"; an empty or missing error body ends the same
        // way.
        onError(error != null ? error : new AppError(response.message()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(new AppError(t.getMessage()));
    }
}
