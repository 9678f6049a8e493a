/*
 * ButterKnife binding for OneMoneyDialog. For each of my_collection, my_download and
 * upload_drawing, it finds the view, casts it into the matching TextView field, and attaches a
 * debounced listener that calls the dialog's handler. The layout view only gets a listener. Each
 * view is kept so unbind can remove its listener.
 */
package com.melreza.minicad.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class OneMoneyDialog_ViewBinding<T extends OneMoneyDialog> implements Unbinder {
    protected T target;

    private View collectionView;
    private View downloadView;
    private View uploadView;
    private View layoutView;

    public OneMoneyDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.my_collection, "field 'txtCollection' and method 'onMyCollectionClick'");
        // The cast throws if the view with this id is not a TextView. The message strings name the
        // field and method for that error.
        target.txtCollection = Utils.castView(view, R.id.my_collection, "field 'txtCollection'", TextView.class);
        collectionView = view;
        view.setOnClickListener(new OneMoneyCollectionClick(this, target));

        view = Utils.findRequiredView(source, R.id.my_download, "field 'txtDownload' and method 'onMyDownloadClick'");
        target.txtDownload = Utils.castView(view, R.id.my_download, "field 'txtDownload'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new OneMoneyDownloadClick(this, target));

        view = Utils.findRequiredView(source, R.id.upload_drawing, "field 'txtUpload' and method 'onUploadDrawingClick'");
        target.txtUpload = Utils.castView(view, R.id.upload_drawing, "field 'txtUpload'", TextView.class);
        uploadView = view;
        view.setOnClickListener(new OneMoneyUploadClick(this, target));

        view = Utils.findRequiredView(source, R.id.layout, "method 'layout'");
        layoutView = view;
        view.setOnClickListener(new OneMoneyLayoutClick(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Field references are cleared first, then the listeners, and target last, so the dialog
        // keeps no views from this binding.
        target.txtCollection = null;
        target.txtDownload = null;
        target.txtUpload = null;

        collectionView.setOnClickListener(null);
        collectionView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;

        this.target = null;
    }

}
