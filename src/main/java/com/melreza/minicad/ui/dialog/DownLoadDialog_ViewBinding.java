/*
 * ButterKnife binding that wires the dialog's cancel and btn_open views to debounced listeners,
 * which call cancel(View) and open(View). It keeps both views so unbind can detach them. The
 * lookups throw if either id is missing.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class DownLoadDialog_ViewBinding<T extends DownLoadDialog> implements Unbinder {
    protected T target;

    private View cancelView;
    private View openView;

    public DownLoadDialog_ViewBinding(final T target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DownLoadCancelClick(this, target));
        view = Utils.findRequiredView(source, R.id.btn_open, "method 'open'");
        openView = view;
        view.setOnClickListener(new DownLoadOpenClick(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is rejected; the nulled target marks that the first unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listeners are removed so the views no longer call into the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        openView.setOnClickListener(null);
        openView = null;

        this.target = null;
    }
}
