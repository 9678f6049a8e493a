/*
 * Opens SearchActivity. When drawing details are loaded, their user account is added as JSON under
 * "userAccount"; otherwise the search starts with no extra.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final DrawingDetailsActivity activity;

    SearchClickListener(DrawingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        if (activity.drawingInfo != null) {
            intent.putExtra("userAccount", new com.google.gson.Gson().toJson(activity.drawingInfo.getUserAccount()));
        }
        activity.startActivity(intent);
    }
}
