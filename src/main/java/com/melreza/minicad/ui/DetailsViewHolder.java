/*
 * Base view holder that also keeps a reference to the DrawingDetailsActivity that owns the list.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.syrerix.adapter.helper.base.BaseViewHolder;

class DetailsViewHolder extends BaseViewHolder {

    final DrawingDetailsActivity activity;

    DetailsViewHolder(DrawingDetailsActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
    }
}
