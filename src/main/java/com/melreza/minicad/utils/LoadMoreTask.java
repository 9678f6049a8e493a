/*
 * Starts a next-page request unless a first page is loading: it disables pull-to-refresh, sets
 * loadState to 2 and asks the listener for pageIndex + 1.
 */
package com.melreza.minicad.utils;

class LoadMoreTask implements Runnable {
    final ScrollLoadListener owner;

    LoadMoreTask(ScrollLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loader.loadState != 1) {
            owner.loader.refreshLayout.setEnabled(false);
            owner.loader.loadState = 2;
            owner.loader.loadListener.onPageRequested(owner.loader.pageIndex + 1);
        }
    }
}
