package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls the dialog's open(View) with the clicked view.
 */
class DownLoadOpenClick extends a_2 {
    final DownLoadDialog_ViewBinding binding;
    final DownLoadDialog dialog;

    DownLoadOpenClick(DownLoadDialog_ViewBinding binding, DownLoadDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void a(View view) {
        dialog.open(view);
    }
}
