package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls the dialog's cancel(View) with the clicked view.
 */
class DownLoadCancelClick extends a_2 {
    final DownLoadDialog_ViewBinding binding;
    final DownLoadDialog dialog;

    DownLoadCancelClick(DownLoadDialog_ViewBinding binding, DownLoadDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void a(View view) {
        dialog.cancel(view);
    }
}
