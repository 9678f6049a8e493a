/*
 * Debounced listener on the pay dialog's download view. It forwards the click to
 * PayDialog.modify(View), which notifies the modify listener and then dismisses.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayModifyClick extends DebouncingOnClickListener {
    final PayDialog_ViewBinding binding;
    final PayDialog dialog;

    PayModifyClick(PayDialog_ViewBinding binding, PayDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void doClick(View view) {
        dialog.modify(view);
    }
}
