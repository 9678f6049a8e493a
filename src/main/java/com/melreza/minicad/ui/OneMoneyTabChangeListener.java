/*
 * Switches the view pager to the checked tab and closes the filter popup.
 */
package com.melreza.minicad.ui;

import android.widget.RadioGroup;

class OneMoneyTabChangeListener implements RadioGroup.OnCheckedChangeListener {
  final OneMoneyActivity activity;

  OneMoneyTabChangeListener(OneMoneyActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The checked id is used as the page index, so the radio buttons' ids must be 0, 1, 2 and so
    // on, matching the pages.
    activity.mViewPager.setCurrentItem(checkedId);
    activity.popupWindow.dismiss();
  }
}
