/*
 * Listener variant that acts only on taps on registered child views. Each child click goes to
 * performChildClick, while item clicks and both long-press callbacks are ignored, so subclasses
 * implement just that one method.
 */
package com.syrerix.adapter.helper.base.listener;

import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;

public abstract class ItemChildClickListener extends SimpleClickListener {
    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(ItemAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(ItemAdapter adapter, View view, int position) {
        performChildClick(adapter, view, position);
    }

    @Override
    public void onItemChildLongClick(ItemAdapter adapter, View view, int position) {

    }

    public abstract void performChildClick(ItemAdapter adapter, View view, int position);
}
