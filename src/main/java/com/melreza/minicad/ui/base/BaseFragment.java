package com.melreza.minicad.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.s;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends s {

    protected abstract int getLayoutId();

    protected void initViews(View root) {
    }

    /**
     * Null until the overridden a(Context) has run.
     */
    public Context context;

    public BaseFragment() {
    }

    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root element of the layout file are
        // not applied.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // initViews receives the inflated root after the superclass call.
        initViews(view);
    }


}
