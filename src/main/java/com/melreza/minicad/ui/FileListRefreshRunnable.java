/*
 * Reloads the file list from fragment.loadDrawings: it clears expansion, shows the empty
 * placeholder only for an empty result, stops the refresh spinner and collapses any open search.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.melreza.minicad.pojo.Drawing;

import java.util.List;

class FileListRefreshRunnable implements Runnable {
    final FileListFragment fragment;

    FileListRefreshRunnable(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<Drawing> list = fragment.loadDrawings();
        fragment.adapter.expandHelper.reset();
        if (list.isEmpty()) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }
        // The adapter's own list is emptied and refilled in place, and fragment.drawings keeps the
        // loaded list, before a single notifyDataSetChanged.
        fragment.adapter.getData().clear();
        fragment.adapter.getData().addAll(list);
        fragment.drawings = list;
        fragment.adapter.notifyDataSetChanged();
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (fragment.searchView != null) {
            fragment.searchView.onActionViewCollapsed();
        }
    }
}
