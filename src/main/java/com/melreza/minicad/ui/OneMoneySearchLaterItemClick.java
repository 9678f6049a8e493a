package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.melreza.minicad.utils.FastClickUtil;

class OneMoneySearchLaterItemClick extends com.a.a.a.a.b.b_2 {
  final OneMoneySearchLaterActivity activity;

  OneMoneySearchLaterItemClick(OneMoneySearchLaterActivity activity) {
    this.activity = activity;
  }

  @Override public void a(com.a.a.a.a.a_2 adapter, View view, int position) {
    // Taps that FastClickUtil reports as fast are ignored; otherwise the tapped entry becomes the
    // searchKey.
    if (!FastClickUtil.isFastClick()) {
      Intent intent = new Intent(activity, OneMoneySearchActivity.class);
      intent.putExtra("searchKey", activity.adapter.i().get(position));
      activity.startActivityForResult(intent, 1);
    }
  }
}
