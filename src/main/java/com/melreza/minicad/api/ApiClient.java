/*
 * Builds the single Retrofit client for the backend's JSON and file endpoints, which are declared
 * in Api. getInstance creates it on first use from BASE_URL. Its OkHttp client has a
 * TokenInterceptor that adds the current user's token to each request and a ProgressInterceptor
 * that wraps non-JSON reply bodies in ProgressBody, so reading them reports byte counts to the
 * static progress listener. setInstance swaps in another Api implementation, and
 * setProgressListener picks where progress goes for responses that arrive after it is set.
 */
package com.melreza.minicad.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.melreza.minicad.MyApp;
import com.melreza.minicad.pojo.Category;
import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.pojo.DwgDownload;
import com.melreza.minicad.pojo.Font;
import com.melreza.minicad.pojo.Income;
import com.melreza.minicad.pojo.Order;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.pojo.VIP;
import com.melreza.minicad.pojo.Version;
import com.melreza.minicad.progress.ProgressHandler;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend client. A reply is the data as JSON with HTTP 200, or an error {code, message}
 * with an HTTP error status; ApiCallback tells them apart and reads the error's message. The user's token goes in the "token"
 * header of every call, and callbacks run on the main thread.
 */
public class ApiClient {

    /** The backend address, a setting; the launcher and the tests point it at the stand-in. */
    public static String BASE_URL = System.getProperty("minicad.server", "http://127.0.0.1:8090/");

    /**
     * Built by getInstance and then shared; BASE_URL is read only when it is built, so changing
     * BASE_URL afterwards does not move it.
     */
    private static Api instance;
    /**
     * Static, and read each time a response arrives, so one listener covers every call in flight.
     */
    private static ProgressHandler progressListener;

    public interface Api {
        @FormUrlEncoded @POST("user/login")
        Call<User> login(@Field("mobile") String mobile, @Field("password") String password);

        @FormUrlEncoded @POST("user/register")
        Call<User> register(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

        /** Sends a verification code for "register" or "reset". */
        @FormUrlEncoded @POST("user/sendCode")
        Call<Void> sendVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

        @FormUrlEncoded @POST("user/checkCode")
        Call<Void> checkCode(@Field("mobile") String mobile, @Field("code") String code);

        @FormUrlEncoded @POST("user/resetPassword")
        Call<Void> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

        @FormUrlEncoded @POST("user/modifyPassword")
        Call<Void> modifyPassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

        @FormUrlEncoded @POST("user/modifyName")
        Call<User> modifyName(@Field("name") String name);

        /**
         * The body is a bare JSON number, which Gson reads into Double.
         */
        @GET("user/balance")
        Call<Double> getBalance();

        @GET("user/income")
        Call<List<Income>> getIncomeList(@Query("page") int page, @Query("pageSize") int pageSize);

        /**
         * Sends the installed app's version code so the backend can say whether a newer version
         * exists.
         */
        @GET("app/version")
        Call<Version> checkVersion(@Query("versionCode") int versionCode);

        @GET("font/list")
        Call<Font> getFontList();

        /**
         * Returns the raw font file; because its content type is not JSON, its bytes are counted
         * by ProgressInterceptor.
         */
        @GET("font/file")
        Call<ResponseBody> downloadFont(@Query("name") String name);

        @GET("vip/list")
        Call<List<VIP>> getVipList();

        @FormUrlEncoded @POST("order/vip")
        Call<Order> createOrder(@Field("vipId") long vipId);

        @FormUrlEncoded @POST("order/drawing")
        Call<Order> placeOrder(@Field("drawingId") long drawingId);

        /**
         * Returns the categories whose ids are passed as the type of getDrawingList.
         */
        @GET("market/categories")
        Call<List<Category>> getOneMoneyInfo();

        /** A page of a category's drawings, or of the user's "down", "collect" or "up" list. */
        @GET("market/list")
        Call<List<DrawingDownload>> getDrawingList(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);

        /** A page of one uploader's drawings. */
        @GET("market/search")
        Call<List<DrawingDownload>> searchDrawings(@Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") long userId);

        /** A page of drawings by category and keyword, sorted by "hot" or "new". */
        @GET("market/search")
        Call<List<DrawingDownload>> searchDrawings(@Query("page") int page, @Query("pageSize") int pageSize, @Query("category") String category,
                                                   @Query("keyword") String keyword, @Query("sort") String sort);

        /** Title suggestions for a typed keyword. */
        @GET("market/suggest")
        Call<List<String>> suggestTitles(@Query("keyword") String keyword);

        @GET("market/detail")
        Call<DrawingDownload> getDrawingDetail(@Query("id") long id);

        /** Toggles "collect" or "like" on a drawing and returns it. */
        @FormUrlEncoded @POST("market/action")
        Call<DrawingDownload> toggleAction(@Field("id") long id, @Field("action") String action);

        /** A bought drawing's file, from its downLoad address. */
        @GET
        Call<ResponseBody> download(@Url String url);

        @GET("drawing/daily")
        Call<DwgDownload> getDailyDrawing();

        /** The file of a drawing code, or of a converted upload. */
        @GET("drawing/download")
        Call<ResponseBody> downloadDrawing(@Query("code") String code);

        @Multipart @POST
        Call<ResponseBody> uploadShareFile(@Url String url, @Part MultipartBody.Part file, @Part("description") RequestBody description);

        /** "0" while the converted copy of an upload is not ready. */
        @GET("convert/check")
        Call<String> checkDrawing(@Query("name") String name);

        @FormUrlEncoded @POST("report/drawing")
        Call<ResponseBody> reportDrawing(@Field("md5") String md5, @Field("mobile") String mobile, @Field("version") String version,
                                         @Field("uuid") String uuid, @Field("platform") int platform);

        @FormUrlEncoded @POST("report/usage")
        Call<ResponseBody> reportUsage(@Field("id") String id, @Field("mobile") String mobile, @Field("version") String version,
                                       @Field("uuid") String uuid, @Field("platform") int platform, @Field("length") long length);
    }

    /**
     * Synchronized, so two threads that call it first cannot build two clients.
     */
    public static synchronized Api getInstance() {
        if (instance == null) {
            // Retrofit callbacks are posted through this handler, so onResponse and onFailure run
            // on the main thread.
            final Handler main = new Handler(Looper.getMainLooper());
            // TokenInterceptor is an application interceptor and runs once per call;
            // ProgressInterceptor is a network interceptor and sees each response that comes off
            // the network.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .addNetworkInterceptor(new ProgressInterceptor())
                    .build();
            // Dates in replies, such as a drawing's addTime, must use the "yyyy-MM-dd HH:mm:ss"
            // format or Gson fails to parse the reply.
            instance = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                    .build()
                    .create(Api.class);
        }
        return instance;
    }

    /**
     * Any Api implementation can go here; passing null makes the next getInstance build a fresh
     * client from the current BASE_URL.
     */
    public static synchronized void setInstance(Api api) {
        instance = api;
    }

    /** The listener that download progress goes to; null for none. */
    public static void setProgressListener(ProgressHandler listener) {
        progressListener = listener;
    }

    /**
     * Without a MyApp instance, or with a null token, the request goes out unchanged and without a
     * "token" header.
     */
    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = MyApp.getInstance() == null ? null : MyApp.getInstance().getCurrentUser().getToken();
            if (token != null) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }

    /** Counts the bytes of file replies (not JSON ones) for the progress listener. */
    static class ProgressInterceptor implements Interceptor {
        /**
         * Example: "application/json; charset=utf-8" has the subtype "json" and passes through
         * unwrapped, while "application/octet-stream" or a reply without a content type gets
         * wrapped.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            MediaType type = body == null ? null : body.contentType();
            // When no listener is set, nothing is wrapped and replies cost no extra work.
            if (progressListener == null || (type != null && "json".equals(type.subtype()))) {
                return response;
            }
            return response.newBuilder().body(new ProgressBody(body, progressListener)).build();
        }
    }

    /**
     * Delegates type and length to the wrapped body and adds counting only to reading.
     */
    static class ProgressBody extends ResponseBody {
        final ResponseBody body;
        final ProgressHandler listener;
        /**
         * Created on the first source() call and reused, so every read shares one running byte
         * count.
         */
        BufferedSource source;

        ProgressBody(ResponseBody body, ProgressHandler listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // A new ForwardingSource per call would restart bytesRead at zero and report wrong
            // progress.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytesRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // Example: a 1000-byte file read as 600 and then 400 bytes, followed by
                        // end of stream, gives the updates (600, 1000, false), (1000, 1000, false)
                        // and (1000, 1000, true).
                        bytesRead += read != -1 ? read : 0;
                        // contentLength() is -1 when the server sent no length, so the listener
                        // must accept a total of -1; updates arrive on the thread that reads the
                        // body.
                        listener.update(bytesRead, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
