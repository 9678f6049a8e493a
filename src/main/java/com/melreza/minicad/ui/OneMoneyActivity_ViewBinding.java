package com.melreza.minicad.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.c;

import com.melreza.minicad.widget.PagerSlidingTabStrip;
import com.oda_cad2.R;

public class OneMoneyActivity_ViewBinding<T extends OneMoneyActivity> implements Unbinder {
  protected T target;

  private View viewAdd;

  /**
   * Binds the four views by id. R.id.add gets no field; it only forwards clicks to target.onClick.
   */
  public OneMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = c.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabStrip = c.a(source, R.id.tab_slide, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = c.a(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.imgAll = c.a(source, R.id.img_all, "field 'imgAll'", ImageView.class);
    // viewAdd keeps the add view referenced for as long as this binding lives.
    view = c.a(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new OneMoneyActivityClick(this, target));
  }
}
