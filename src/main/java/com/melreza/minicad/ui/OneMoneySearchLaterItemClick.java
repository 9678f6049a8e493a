/*
 * Starts a search for a tapped history entry by opening OneMoneySearchActivity with that string as
 * the "searchKey" extra, expecting a result under request code 1.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.melreza.minicad.utils.FastClickUtil;

class OneMoneySearchLaterItemClick extends com.syrerix.adapter.helper.base.listener.ItemClickListener {
  final OneMoneySearchLaterActivity activity;

  OneMoneySearchLaterItemClick(OneMoneySearchLaterActivity activity) {
    this.activity = activity;
  }

  @Override public void performItemClick(com.syrerix.adapter.helper.base.ItemAdapter adapter, View view, int position) {
    // Taps that FastClickUtil reports as fast are ignored, so no second search screen opens.
    if (!FastClickUtil.isFastClick()) {
      Intent intent = new Intent(activity, OneMoneySearchActivity.class);
      intent.putExtra("searchKey", activity.historyAdapter.getData().get(position));
      activity.startActivityForResult(intent, 1);
    }
  }
}
