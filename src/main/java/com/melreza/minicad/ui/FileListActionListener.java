/*
 * Expands or collapses one drawing row on click by handing its view holder to the adapter's
 * expandHelper toggle; the holder is fixed when the listener is created.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.melreza.minicad.ui.drawing.DrawingViewHolder;

class FileListActionListener implements View.OnClickListener {
    final DrawingViewHolder item;
    final FileListFragment.FileListAdapter adapter;

    FileListActionListener(FileListFragment.FileListAdapter adapter, DrawingViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.expandHelper.toggle(item);
    }
}
