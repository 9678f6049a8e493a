/*
 * Binds rows and handles clicks for DwgActivity's ListDialog of layout names. bindItem marks the
 * row at checkedIndex with a checked box and an icon. onItemClick hands the chosen name to a
 * SetLayoutRunnable on the view's render queue.
 */
package com.melreza.minicad.ui;

import android.view.View;
import android.widget.CheckBox;

import com.melreza.minicad.ui.dialog.ListDialog;
import com.oda_cad2.R;
import com.syrerix.adapter.helper.base.BaseViewHolder;

/**
 * Callback for the layout list; checkedIndex picks which row shows as checked, and choosing any
 * entry closes the dialog before the switch is queued.
 */
class LayoutListCallback implements ListDialog.ItemClickCallback<String> {
    final DwgActivity activity;
    /**
     * A value outside the list positions, such as -1, leaves every row unchecked.
     */
    final int checkedIndex;

    LayoutListCallback(DwgActivity activity, int checkedIndex) {
        this.activity = activity;
        this.checkedIndex = checkedIndex;
    }

    @Override
    public void onItemClick(final String s, View view, int i, final ListDialog listDialog) {
        // The dialog is dismissed before the event is queued, so it closes at once while the
        // switch runs later.
        listDialog.dismiss();

        //切换布局放到渲染线程上执行
        activity.mView.queueEvent(new SetLayoutRunnable(this, s));
    }

    @Override
    public void bindItem(BaseViewHolder holder, String s) {
        // The third row has position 2 and is checked when checkedIndex is 2.
        int i = holder.getLayoutPosition();
        holder.setText(R.id.checkbox, s);
        holder.setChecked(R.id.checkbox, i == checkedIndex);

        //根据选中状态，修改样式
        CheckBox check = (CheckBox) holder.getView(R.id.checkbox);
        // Both cases set the drawable, so a non-matching row always ends with no trailing icon.
        check.setCompoundDrawablesWithIntrinsicBounds(0, 0, i == checkedIndex ? R.drawable.ic_layer_checked : 0, 0);
    }
}
