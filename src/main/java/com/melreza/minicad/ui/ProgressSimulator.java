/*
 * Posts 101 messages with what = 1 and arg1 running from 1 to 101 to DwgActivity's handler,
 * sleeping 10 ms before each one.
 */
package com.melreza.minicad.ui;

import android.os.Message;

class ProgressSimulator implements Runnable {

    final DwgActivity activity;

    ProgressSimulator(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int i = 0;
        while (i <= 100) {
            try {
                Thread.sleep(10);
                Message msg = Message.obtain();
                msg.what = 1;
                i++;
                msg.arg1 = i;
                activity.handler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
