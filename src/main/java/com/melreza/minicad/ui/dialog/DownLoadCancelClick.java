/*
 * Debounced click handler for the download dialog's cancel view. It forwards the clicked view to
 * DownLoadDialog.cancel(View), which notifies the cancel listener and then dismisses.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownLoadCancelClick extends DebouncingOnClickListener {
    final DownLoadDialog_ViewBinding binding;
    final DownLoadDialog dialog;

    DownLoadCancelClick(DownLoadDialog_ViewBinding binding, DownLoadDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void doClick(View view) {
        dialog.cancel(view);
    }
}
