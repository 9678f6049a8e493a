/*
 * Nudges a scroll view down and back; the return scroll is posted through the activity's handler
 * as a OneMoneyScrollBack.
 */
package com.melreza.minicad.ui;

import android.widget.ScrollView;

class OneMoneyAutoScroller implements Runnable {
  final OneMoneyActivity activity;

  final ScrollView scrollView;

  OneMoneyAutoScroller(OneMoneyActivity activity, ScrollView scrollView) {
    this.activity = activity;
    this.scrollView = scrollView;
  }

  // Scrolls down by 100dp, then scrolls back one second later.
  @Override public void run() {
    // With density 2.75 this yields 275 pixels; the int cast drops fractions, and
    // OneMoneyScrollBack reverses exactly that distance.
    int px = (int)
        (100 * activity.getResources().getDisplayMetrics().density);
    scrollView.smoothScrollBy(0, px);
    activity.handler.postDelayed(new OneMoneyScrollBack(this, px), 1000);
  }
}
