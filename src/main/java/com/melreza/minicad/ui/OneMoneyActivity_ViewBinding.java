/*
 * Connects OneMoneyActivity's view fields to views found by id in the source hierarchy, and sends
 * clicks on the add view to the activity's onClick. unbind undoes all of it. Each lookup is
 * required, so a layout missing one of these ids fails at bind time with a message naming the
 * field.
 */
package com.melreza.minicad.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreza.minicad.widget.PagerSlidingTabStrip;
import com.oda_cad2.R;

public class OneMoneyActivity_ViewBinding<T extends OneMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the add view, which has no field on the activity.
   */
  private View viewAdd;

  public OneMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_slide, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new OneMoneyActivityClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTabStrip = null;
    target.mViewPager = null;
    target.imgAll = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;

    this.target = null;
  }
}
