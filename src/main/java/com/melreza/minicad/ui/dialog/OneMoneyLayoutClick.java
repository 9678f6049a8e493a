/*
 * Debounced listener on the dialog's layout view. It calls OneMoneyDialog.layout(View), which only
 * dismisses the dialog and notifies no listener.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OneMoneyLayoutClick extends DebouncingOnClickListener {
    final OneMoneyDialog_ViewBinding binding;
    final OneMoneyDialog dialog;

    OneMoneyLayoutClick(OneMoneyDialog_ViewBinding binding, OneMoneyDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void doClick(View view) {
        dialog.layout(view);
    }
}
