package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.a.a_2;

/**
 * Calls PayDialog.modify(View) with the clicked view.
 */
class PayModifyClick extends a_2 {
    final PayDialog_ViewBinding binding;
    final PayDialog dialog;

    PayModifyClick(PayDialog_ViewBinding binding, PayDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void a(View view) {
        dialog.modify(view);
    }
}
