/*
 * Scrolls the auto-scroller's view back up by the same pixel distance it moved down, undoing the
 * earlier nudge.
 */
package com.melreza.minicad.ui;

class OneMoneyScrollBack implements Runnable {
  final OneMoneyAutoScroller scroller;

  final int distance;

  OneMoneyScrollBack(OneMoneyAutoScroller scroller, int distance) {
    this.scroller = scroller;
    this.distance = distance;
  }

  @Override public void run() {
    scroller.scrollView.smoothScrollBy(0, -distance);
  }
}
