/*
 * Opens DrawingDetailsActivity for a tapped search result, passing the item's id, the whole item
 * serialised to JSON with Gson, and a type of 1.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;
import com.google.gson.Gson;

class SearchItemClickListener extends ItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void performItemClick(ItemAdapter adapter, View view, int position) {
        // Items with an id of zero or less open nothing; the item is looked up by position in
        // activity.adapter rather than in the adapter argument.
        if (activity.adapter.getData().get(position).getId() > 0) {
            Intent intent = new Intent(activity, DrawingDetailsActivity.class);
            intent.putExtra("id", activity.adapter.getData().get(position).getId());
            intent.putExtra("data", new Gson().toJson(activity.adapter.getData().get(position)));
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        }
    }
}
