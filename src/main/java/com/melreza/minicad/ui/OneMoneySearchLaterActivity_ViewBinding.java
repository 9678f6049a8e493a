/*
 * Binds OneMoneySearchLaterActivity's toolbar, both lists, the refresh layout and the search bar
 * to views by id, with no click handlers, and clears them in unbind. Every id is required, so a
 * layout without one of them fails at bind time with a message naming the field.
 */
package com.melreza.minicad.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class OneMoneySearchLaterActivity_ViewBinding<T extends OneMoneySearchLaterActivity> implements Unbinder {
  protected T target;

  /**
   * No listeners are attached here, so unbind only has fields to clear.
   */
  public OneMoneySearchLaterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'rvSearch'", RecyclerView.class);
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
    target.rvSearch = null;

    this.target = null;
  }
}
