/*
 * Turns a tap on row i of the activity's headAdapter into a showDirectory call with the File
 * stored in that row.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;

import java.io.File;

class LocalSearchPathClick extends ItemClickListener {
    /**
     * The activity is read on every tap, so the headAdapter in place at tap time supplies the
     * item.
     */
    final LocalSearchActivity activity;

    LocalSearchPathClick(LocalSearchActivity localSearchActivity) {
        this.activity = localSearchActivity;
    }

    @Override
    public void performItemClick(ItemAdapter itemAdapter, View view, int i) {
        // The value from headAdapter.getItem(i) is cast to File, so anything else held there throws
        // ClassCastException.
        this.activity.showDirectory((File) this.activity.headAdapter.getItem(i));
    }
}
