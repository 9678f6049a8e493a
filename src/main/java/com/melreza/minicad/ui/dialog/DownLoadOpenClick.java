/*
 * Debounced click handler for the download dialog's open button. It passes the clicked view to
 * DownLoadDialog.open(View), which notifies the open listener and then dismisses.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownLoadOpenClick extends DebouncingOnClickListener {
    final DownLoadDialog_ViewBinding binding;
    final DownLoadDialog dialog;

    DownLoadOpenClick(DownLoadDialog_ViewBinding binding, DownLoadDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void doClick(View view) {
        dialog.open(view);
    }
}
