/*
 * Base fragment that inflates the layout id a subclass supplies, binds its annotated views with
 * ButterKnife, then hands the root view to initViews. Binding runs in onCreateView, before
 * onViewCreated calls initViews, so bound fields are already set when a subclass's initViews runs.
 */
package com.melreza.minicad.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    /**
     * No-op hook that receives the same root view onCreateView returned.
     */
    protected void initViews(View root) {
    }

    /**
     * Null until the overridden onAttach(Context) has run.
     */
    public Context context;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


}
