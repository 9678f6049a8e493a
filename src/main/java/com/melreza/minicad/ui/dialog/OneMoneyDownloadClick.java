/*
 * Debounced listener that OneMoneyDialog_ViewBinding attaches to the my_download view. The dialog
 * handler it reaches dismisses the dialog before notifying the download listener, if one is set.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls the dialog's onMyDownloadClick(View) with the clicked view.
 */
class OneMoneyDownloadClick extends DebouncingOnClickListener {
    final OneMoneyDialog_ViewBinding binding;
    final OneMoneyDialog dialog;

    OneMoneyDownloadClick(OneMoneyDialog_ViewBinding binding, OneMoneyDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onMyDownloadClick(view);
    }
}
