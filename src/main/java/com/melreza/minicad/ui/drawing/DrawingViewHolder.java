/*
 * Row holder type for the drawing adapters; it adds nothing to BaseViewHolder.
 */
package com.melreza.minicad.ui.drawing;

import android.view.View;

import com.syrerix.adapter.helper.base.BaseViewHolder;

public class DrawingViewHolder extends BaseViewHolder {

    public DrawingViewHolder(View view) {
        super(view);
    }

}
