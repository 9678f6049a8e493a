/*
 * Binds OneMoneySearchActivity's toolbar, grid, refresh layout, both search bars and title to
 * views by id, and makes the toolbar search box call the activity's onClick. unbind clears those
 * fields and the listener, and can run only once. Every id is required, so a layout lacking one
 * fails at bind time with a message naming the field.
 */
package com.melreza.minicad.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class OneMoneySearchActivity_ViewBinding<T extends OneMoneySearchActivity> implements Unbinder {
  protected T target;

  /**
   * The same view as layoutToolbar, held here so unbind can still remove its listener.
   */
  private View viewLayoutToolbar;

  public OneMoneySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolbar' and method 'onClick'");
    // castView checks that the view found is a LinearLayout before storing it.
    target.layoutToolbar = Utils.castView(view, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    viewLayoutToolbar = view;
    view.setOnClickListener(new OneMoneySearchClick(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.layoutSearch = null;
    target.layoutToolbar = null;
    target.title = null;

    viewLayoutToolbar.setOnClickListener(null);
    viewLayoutToolbar = null;

    this.target = null;
  }
}
