/*
 * Debounced listener on the pay dialog's cancel view. It forwards the click to
 * PayDialog.cancel(View), which notifies the cancel listener and then dismisses.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayCancelClick extends DebouncingOnClickListener {
    final PayDialog_ViewBinding binding;
    final PayDialog dialog;

    PayCancelClick(PayDialog_ViewBinding binding, PayDialog d) {
        this.binding = binding;
        this.dialog = d;
    }

    @Override
    public void doClick(View view) {
        dialog.cancel(view);
    }
}
