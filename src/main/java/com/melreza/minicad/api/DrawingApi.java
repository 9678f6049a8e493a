/*
 * Sends form posts and the drawing-code lookup straight through OkHttp, for replies that are plain
 * text rather than JSON. Each public method builds a request against ApiClient.BASE_URL, and send
 * enqueues it, reads the reply text on OkHttp's thread, and then posts the outcome to the main
 * thread. Reports, feedback and lookups all come back through one ReplyCallback, and a non-2xx
 * status is passed to onFailure with a null exception.
 */
package com.melreza.minicad.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp calls to the backend whose replies are text. The callback runs on the main thread:
 * onSuccess with the reply text, onFailure with the IOException of a network failure, or with
 * null when the backend refused (for example an unknown code).
 */
public class DrawingApi {

    public interface ReplyCallback {
        void onSuccess(Call call, String response);

        void onFailure(Call call, IOException e);
    }

    /**
     * A client of its own, without ApiClient's interceptors, so these calls carry no token header
     * and report no progress.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Every ReplyCallback call is posted through this handler onto the main looper.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** Startup report; the reply is the server time in milliseconds. */
    public static void reportStart(long time, String mac, int versionCode, ReplyCallback callback) {
        report("report/start", time, mac, versionCode, callback);
    }

    /** Report of a launch by another app's file. */
    public static void reportLaunch(long time, String mac, int versionCode, ReplyCallback callback) {
        report("report/launch", time, mac, versionCode, callback);
    }

    private static void report(String path, long time, String mac, int versionCode, ReplyCallback callback) {
        // String.valueOf sends a null mac as the text "null" instead of leaving the field out.
        post(path, new FormBody.Builder().add("time", String.valueOf(time)).add("mac", String.valueOf(mac))
                .add("versionCode", String.valueOf(versionCode)).build(), callback);
    }

    public static void submitFeedback(String content, ReplyCallback callback) {
        post("feedback", new FormBody.Builder().add("content", content).build(), callback);
    }

    /** Looks up the number of a scanned drawing; the reply is its file name. */
    public static void findDrawing(String number, ReplyCallback callback) {
        // Goes to the same drawing/find lookup as extract; only the caller's wording differs.
        lookUp(number, callback);
    }

    /** Looks up a typed extraction code; the reply is its file name. */
    public static void extract(String code, ReplyCallback callback) {
        lookUp(code, callback);
    }

    private static void lookUp(String code, ReplyCallback callback) {
        // addQueryParameter percent-encodes the code, so a code such as "a b" is sent as "a%20b".
        HttpUrl url = HttpUrl.parse(ApiClient.BASE_URL + "drawing/find").newBuilder().addQueryParameter("code", code).build();
        send(new Request.Builder().url(url).build(), callback);
    }

    private static void post(String path, FormBody body, ReplyCallback callback) {
        send(new Request.Builder().url(ApiClient.BASE_URL + path).post(body).build(), callback);
    }

    private static void send(Request request, final ReplyCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The status and text are read here on OkHttp's thread, because string() blocks on
                // the network and must not run on the main thread.
                final boolean ok = response.isSuccessful();
                final String text = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(call, text);
                        } else {
                            // A null exception is how a refusal is told apart from a network
                            // failure, so every onFailure must handle e being null.
                            callback.onFailure(call, null);
                        }
                    }
                });
            }
        });
    }
}
