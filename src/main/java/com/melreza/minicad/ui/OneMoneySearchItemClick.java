/*
 * Opens the drawing details screen for a tapped search result, sending its id and the whole item
 * as JSON, and waits for a result under request code 1.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

class OneMoneySearchItemClick extends com.syrerix.adapter.helper.base.listener.ItemClickListener {
  final OneMoneySearchActivity activity;

  OneMoneySearchItemClick(OneMoneySearchActivity activity) {
    this.activity = activity;
  }

  @Override public void performItemClick(com.syrerix.adapter.helper.base.ItemAdapter adapter, View view, int position) {
    // Items whose id is zero or negative are ignored, so tapping them does nothing; the row is
    // read from the activity's adapter.
    if (activity.adapter.getData().get(position).getId() > 0) {
      Intent intent = new Intent(activity, DrawingDetailsActivity.class);
      intent.putExtra("id", activity.adapter.getData().get(position).getId());
      intent.putExtra("data", new Gson().toJson(activity.adapter.getData().get(position)));
      activity.startActivityForResult(intent, 1);
    }
  }
}
