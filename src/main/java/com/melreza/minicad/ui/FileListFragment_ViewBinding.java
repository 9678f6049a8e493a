/*
 * Binds a FileListFragment to its view. The constructor finds the swipe layout, recycler view and
 * empty layout and assigns them to the fragment, and unbind() sets them back to null. No listeners
 * are attached here. unbind() throws IllegalStateException on a second call because the target is
 * already cleared.
 */
package com.melreza.minicad.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class FileListFragment_ViewBinding<T extends FileListFragment> implements Unbinder {
  protected T target;

  public FileListFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;

    this.target = null;
  }

}
