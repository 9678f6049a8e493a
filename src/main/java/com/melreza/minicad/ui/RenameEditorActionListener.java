/*
 * Submits the rename when the keyboard sends Enter as a raw key event. The listener reports the
 * event as handled only in that case.
 */
package com.melreza.minicad.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RenameEditorActionListener implements TextView.OnEditorActionListener {
    final RenameActivity activity;

    RenameEditorActionListener(RenameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The key code is read only when actionId is IME_NULL. Other IME actions, which may come
        // with a null event, never reach event.getKeyCode().
        if (actionId == EditorInfo.IME_NULL && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.renameDrawing();
            handled = true;
        }
        return handled;
    }
}
