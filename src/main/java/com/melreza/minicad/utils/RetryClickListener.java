/*
 * Clicking the empty view, including its failure state, reloads the first page.
 */
package com.melreza.minicad.utils;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ListLoader owner;

    RetryClickListener(ListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadFirstPage();
    }
}
