/*
 * Closes SearchActivity when the attached view is clicked, by calling finish on the stored
 * activity.
 */
package com.melreza.minicad.ui;

import android.view.View;

class SearchFinishListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchFinishListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
