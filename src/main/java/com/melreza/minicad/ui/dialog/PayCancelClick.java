package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls PayDialog.cancel(View) with the clicked view.
 */
class PayCancelClick extends a_2 {
    final PayDialog_ViewBinding binding;
    final PayDialog dialog;

    PayCancelClick(PayDialog_ViewBinding binding, PayDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void a(View view) {
        dialog.cancel(view);
    }
}
