/*
 * Drives DwgActivity's layer list dialog. Each row shows the layer name, with a check icon while
 * the layer is on. Tapping a row toggles the layer in the native engine and in the item, then
 * redraws the icon.
 */
package com.melreza.minicad.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.melreza.minicad.ui.dialog.ListDialog;
import com.oda_cad.data.OdaLayerItem;
import com.oda_cad2.R;
import com.opendesign.android.cadmini;
import com.syrerix.adapter.helper.base.BaseViewHolder;

class LayerListCallback implements ListDialog.ItemClickCallback<OdaLayerItem> {

    final DwgActivity activity;

    LayerListCallback(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(OdaLayerItem item, View view, int position, ListDialog dialog) {
        // The value sent reflects the state before the toggle: an off item gives 0 and an on item
        // gives 1. The item is flipped afterwards, and the icon is redrawn from the new state.
        cadmini.setLayerCheck(item.getId(), item.isOff() ? 0 : 1);
        item.setOff(!item.isOff());
        ((CheckBox) ButterKnife.findById(view, R.id.checkbox)).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, item.isOff() ? 0 : R.drawable.ic_layer_checked, 0);
    }

    @Override
    public void bindItem(BaseViewHolder holder, OdaLayerItem item) {
        holder.setText(R.id.checkbox, item.getName());
        holder.setChecked(R.id.checkbox, !item.isOff());
        ((CheckBox) holder.getView(R.id.checkbox)).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, item.isOff() ? 0 : R.drawable.ic_layer_checked, 0);
    }
}
