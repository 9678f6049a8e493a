/*
 * Debounced listener that OneMoneyDialog_ViewBinding attaches to the upload_drawing view. The
 * dialog handler it reaches dismisses first, then notifies the upload listener when one is set.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls the dialog's onUploadDrawingClick(View) with the clicked view.
 */
class OneMoneyUploadClick extends DebouncingOnClickListener {
    final OneMoneyDialog_ViewBinding binding;
    final OneMoneyDialog dialog;

    OneMoneyUploadClick(OneMoneyDialog_ViewBinding binding, OneMoneyDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onUploadDrawingClick(view);
    }
}
