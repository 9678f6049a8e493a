package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls the dialog's setMyDownloadListener(View) with the clicked view.
 */
class OneMoneyDownloadClick extends a_2 {
    final OneMoneyDialog_ViewBinding binding;
    final OneMoneyDialog dialog;

    OneMoneyDownloadClick(OneMoneyDialog_ViewBinding binding, OneMoneyDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View view) {
        dialog.setMyDownloadListener(view);
    }
}
