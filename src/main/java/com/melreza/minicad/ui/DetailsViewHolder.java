package com.melreza.minicad.ui;

import android.view.View;

import com.a.a.a.a.d_2;

/**
 * View holder that also keeps a reference to the details activity.
 */
class DetailsViewHolder extends d_2 {

    final DrawingDetailsActivity activity;

    DetailsViewHolder(DrawingDetailsActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
    }
}
