package com.melreza.minicad.ui.drawing;

import android.view.View;

import com.a.a.a.a.d_2;

/**
 * Holder type for every BaseDrawingAdapter; adds nothing to its superclass.
 */
public class DrawingViewHolder extends d_2 {

    public DrawingViewHolder(View view) {
        super(view);
    }

}
