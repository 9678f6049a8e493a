/*
 * A Runnable that calls cadmini.setLayout with the layout name fixed at construction; the owning
 * LayoutListCallback is stored but not consulted.
 */
package com.melreza.minicad.ui;

import com.opendesign.android.cadmini;

class SetLayoutRunnable implements Runnable {
    final LayoutListCallback owner;
    final String layoutName;

    SetLayoutRunnable(LayoutListCallback owner, String layoutName) {
        this.owner = owner;
        this.layoutName = layoutName;
    }

    @Override
    public void run() {
        cadmini.setLayout(layoutName);
    }
}
