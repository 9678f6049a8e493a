package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls the dialog's layout(View), which only dismisses it.
 */
class OneMoneyLayoutClick extends a_2 {
    final OneMoneyDialog_ViewBinding binding;
    final OneMoneyDialog dialog;

    OneMoneyLayoutClick(OneMoneyDialog_ViewBinding binding, OneMoneyDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void a(View view) {
        dialog.layout(view);
    }
}
