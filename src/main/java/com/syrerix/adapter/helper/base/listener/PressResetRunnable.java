/*
 * Posted to a tapped view's message queue so its pressed look clears on a later turn rather than
 * at once; a null view is ignored.
 */
package com.syrerix.adapter.helper.base.listener;

import android.view.View;

class PressResetRunnable implements Runnable {
    final SimpleClickListener.GestureListener listener;
    final View view;
    PressResetRunnable(SimpleClickListener.GestureListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    public void run() {
        if (view != null) {
            view.setPressed(false);
        }
    }
}
