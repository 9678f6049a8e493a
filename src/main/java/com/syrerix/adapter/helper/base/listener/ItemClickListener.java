/*
 * Listener variant that acts only on whole-item taps, which go to performItemClick. Child clicks
 * and both long-press callbacks are ignored, so a tap that SimpleClickListener routes to a
 * registered child produces nothing here.
 */
package com.syrerix.adapter.helper.base.listener;

import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;

public abstract class ItemClickListener extends SimpleClickListener {
    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
        performItemClick(adapter, view, position);
    }

    @Override
    public void onItemLongClick(ItemAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(ItemAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(ItemAdapter adapter, View view, int position) {

    }

    public abstract void performItemClick(ItemAdapter adapter, View view, int position);
}
