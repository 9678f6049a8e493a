/*
 * Typed adapter base whose createHolder wraps each row view it receives in a DrawingViewHolder.
 * This fixes the holder type for subclasses such as DrawingListAdapter.
 */
package com.melreza.minicad.ui.drawing;

import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;

import java.util.List;

public abstract class BaseDrawingAdapter<T> extends ItemAdapter<T, DrawingViewHolder> {

    public BaseDrawingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected DrawingViewHolder createHolder(View view) {
        return new DrawingViewHolder(view);
    }

}
