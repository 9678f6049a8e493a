/*
 * Downloader that MyApp installs into the image loader. Each HTTP connection it opens carries a
 * fixed Mozilla/4.0 User-agent header; everything else comes from the base downloader.
 */
package com.melreza.minicad;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

class UserAgentImageDownloader extends BaseImageDownloader {
    final MyApp app;

    UserAgentImageDownloader(MyApp app, Context context) {
        super(context);
        this.app = app;
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection conn = super.createConnection(url, extra);
        conn.setRequestProperty("User-agent", "Mozilla/4.0");
        return conn;
    }
}
