package com.melreza.minicad.ui.drawing;

import com.a.a.a.a.a_2;

import java.util.List;

/**
 * Fixes the holder type to DrawingViewHolder, so subclasses only supply the item type.
 */
public abstract class BaseDrawingAdapter<T> extends a_2<T, DrawingViewHolder> {

    public BaseDrawingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

}
