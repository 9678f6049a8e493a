package com.melreza.minicad.ui.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.oda_cad2.R;

/**
 * Fills target.toolbar from the view with id toolbar inside source when it is constructed.
 */
public class BrowerActivity_ViewBinding<T extends BrowerActivity> implements Unbinder {
    protected T target;

    public BrowerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
