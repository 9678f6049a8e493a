/*
 * ButterKnife binding that attaches debounced listeners to the pay dialog's cancel and download
 * views, which call cancel(View) and modify(View). It keeps both views so unbind can remove their
 * listeners. A missing id makes its lookup throw.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class PayDialog_ViewBinding<T extends PayDialog> implements Unbinder {
    protected T target;

    private View cancelView;
    private View modifyView;

    public PayDialog_ViewBinding(final T target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new PayCancelClick(this, target));

        view = Utils.findRequiredView(source, R.id.download, "method 'modify'");
        modifyView = view;
        view.setOnClickListener(new PayModifyClick(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        cancelView.setOnClickListener(null);
        cancelView = null;
        modifyView.setOnClickListener(null);
        modifyView = null;

        this.target = null;
    }

}
