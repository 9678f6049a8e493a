/*
 * Binds the drawing-detail screen's views into a DrawingDetailsActivity and attaches click
 * listeners to four of them; unbind later undoes both. The constructor finds each view by id
 * inside the source view, casts it, and stores it in the target's field. For each clickable view
 * it also keeps the raw View here, so unbind can detach the listener later. unbind may run only
 * once: a second call finds target null and throws.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

/**
 * T is bounded by DrawingDetailsActivity, so the same binding serves that activity or any
 * subclass; the four View fields exist only so unbind can remove their listeners.
 */
public class DrawingDetailsActivity_ViewBinding<T extends DrawingDetailsActivity> implements Unbinder {
  protected T target;

  private View collectionView;

  private View downloadBuyView;

  private View noWifiView;

  private View praiseView;

  /**
   * Each required lookup fails if the id is missing from source, and the quoted text names the
   * field or method the view was meant for. A view bound to both a field and a click method is
   * found once as a plain View and then cast, so the field and the listener share the same
   * instance.
   */
  public DrawingDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_download_now, "field 'DownloadBuy' and method 'downloadOnClick'");
    target.DownloadBuy = Utils.castView(view, R.id.btn_download_now, "field 'DownloadBuy'", TextView.class);
    this.downloadBuyView = view;
    view.setOnClickListener(new DownloadClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.no_wifi, "field 'noWifi' and method 'noWifiRefresh'");
    target.noWifi = Utils.castView(view, R.id.no_wifi, "field 'noWifi'", LinearLayout.class);
    this.noWifiView = view;
    view.setOnClickListener(new NoWifiRefreshAction(this, target));
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.btn_collection, "field 'tvCollection'", TextView.class);
    this.collectionView = view;
    view.setOnClickListener(new DetailsCollectionClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'tvPraise' and method 'onClick'");
    target.tvPraise = Utils.castView(view, R.id.btn_praise, "field 'tvPraise'", TextView.class);
    this.praiseView = view;
    view.setOnClickListener(new DetailsPraiseClick(this, target));
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check reject a second unbind before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields on the target are cleared before the listeners are removed; each listener was built
    // with this binding and the target.
    target.toolbar = null;
    target.recyclerView = null;
    target.DownloadBuy = null;
    target.noWifi = null;
    target.layout = null;
    target.tvCollection = null;
    target.tvPraise = null;

    this.downloadBuyView.setOnClickListener(null);
    this.downloadBuyView = null;

    this.noWifiView.setOnClickListener(null);
    this.noWifiView = null;

    this.collectionView.setOnClickListener(null);
    this.collectionView = null;

    this.praiseView.setOnClickListener(null);
    this.praiseView = null;

    // Nulling target last means any later unbind call hits the exception above instead of
    // dereferencing cleared views.
    this.target = null;
  }
}
