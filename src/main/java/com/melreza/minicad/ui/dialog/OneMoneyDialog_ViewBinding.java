package com.melreza.minicad.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.oda_cad2.R;

public class OneMoneyDialog_ViewBinding<T extends OneMoneyDialog> implements Unbinder {
    protected T target;

    private View collectionView;
    private View downloadView;
    private View uploadView;
    private View layoutView;

    /**
     * Binding order: collection, download, upload, then layout.
     */
    public OneMoneyDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each menu entry is bound to a TextView field and also given a click handler, using the
        // same view for both.
        view = c_2.a(source, R.id.my_collection, "field 'txtName' and method 'setMyCollectionListener'");
        target.txtName = c_2.b(view, R.id.my_collection, "field 'txtName'", TextView.class);
        collectionView = view;
        view.setOnClickListener(new OneMoneyCollectionClick(this, target));

        view = c_2.a(source, R.id.my_download, "field 'txtName2' and method 'setMyDownloadListener'");
        target.txtName2 = c_2.b(view, R.id.my_download, "field 'txtName2'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new OneMoneyDownloadClick(this, target));

        view = c_2.a(source, R.id.upload_drawing, "field 'txtName4' and method 'setUploadDrawingListener'");
        target.txtName4 = c_2.b(view, R.id.upload_drawing, "field 'txtName4'", TextView.class);
        uploadView = view;
        view.setOnClickListener(new OneMoneyUploadClick(this, target));

        // The layout view gets only a click handler and no field.
        view = c_2.a(source, R.id.layout, "method 'layout'");
        layoutView = view;
        view.setOnClickListener(new OneMoneyLayoutClick(this, target));
    }

}
