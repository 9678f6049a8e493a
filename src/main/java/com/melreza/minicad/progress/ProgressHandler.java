package com.melreza.minicad.progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives download progress from ApiClient on the main thread.
 */
public abstract class ProgressHandler extends Handler {

    public ProgressHandler() {
        super(Looper.getMainLooper());
    }

    /** Called on the main thread; done is true once the whole body has been read. */
    public abstract void onProgress(long bytesRead, long contentLength, boolean done);

    /** Called from the network thread as bytes arrive. */
    public void update(final long bytesRead, final long contentLength, final boolean done) {
        post(new Runnable() {
            @Override
            public void run() {
                onProgress(bytesRead, contentLength, done);
            }
        });
    }
}
