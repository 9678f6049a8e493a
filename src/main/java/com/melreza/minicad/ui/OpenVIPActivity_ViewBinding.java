/*
 * Binds OpenVIPActivity's toolbar, the two plan cards, their title, price, original-price and
 * badge views, and the total text by id. It wires three click paths: one listener on each card and
 * one on the pay button, matching the activity's openClick and pay handlers. unbind nulls every
 * field, removes the three listeners and can run only once. Every id is required, so a layout
 * lacking one fails at bind time with a message naming the field or method.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class OpenVIPActivity_ViewBinding<T extends OpenVIPActivity> implements Unbinder {
  protected T target;

  /**
   * The card views are also the layout1 and layout2 fields. These copies let unbind remove their
   * listeners.
   */
  private View viewBgLayout1;

  private View viewBgLayout2;

  /**
   * The pay button has no activity field, so this is the only handle to it.
   */
  private View viewToPay;

  public OpenVIPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found once and used for both the layout1 field and its click listener, so the failure
    // message names both.
    view = Utils.findRequiredView(source, R.id.bg_layout1, "field 'layout1' and method 'openClick'");
    target.layout1 = Utils.castView(view, R.id.bg_layout1, "field 'layout1'", RelativeLayout.class);
    viewBgLayout1 = view;
    view.setOnClickListener(new OpenVipFirstCardClick(this, target));
    // The second card is bound the same way, with its own listener.
    view = Utils.findRequiredView(source, R.id.bg_layout2, "field 'layout2' and method 'openClick'");
    target.layout2 = Utils.castView(view, R.id.bg_layout2, "field 'layout2'", RelativeLayout.class);
    viewBgLayout2 = view;
    view.setOnClickListener(new OpenVipSecondCardClick(this, target));
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.originalPrice1 = Utils.findRequiredViewAsType(source, R.id.original_price1, "field 'originalPrice1'", TextView.class);
    target.originalPrice2 = Utils.findRequiredViewAsType(source, R.id.original_price2, "field 'originalPrice2'", TextView.class);
    target.imgTop1 = Utils.findRequiredViewAsType(source, R.id.img_top1, "field 'imgTop1'", ImageView.class);
    target.imgTop2 = Utils.findRequiredViewAsType(source, R.id.img_top2, "field 'imgTop2'", ImageView.class);
    target.imgBottom1 = Utils.findRequiredViewAsType(source, R.id.img_bottom1, "field 'imgBottom1'", ImageView.class);
    target.imgBottom2 = Utils.findRequiredViewAsType(source, R.id.img_bottom2, "field 'imgBottom2'", ImageView.class);
    target.txtMoeny = Utils.findRequiredViewAsType(source, R.id.money, "field 'txtMoeny'", TextView.class);
    // Looked up only for its click, but the layout must still contain to_pay or binding fails.
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'pay'");
    viewToPay = view;
    view.setOnClickListener(new OpenVipPayClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.layout1 = null;
    target.layout2 = null;
    target.title1 = null;
    target.title2 = null;
    target.price1 = null;
    target.price2 = null;
    target.originalPrice1 = null;
    target.originalPrice2 = null;
    target.imgTop1 = null;
    target.imgTop2 = null;
    target.imgBottom1 = null;
    target.imgBottom2 = null;
    target.txtMoeny = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewBgLayout1.setOnClickListener(null);
    viewBgLayout1 = null;
    viewBgLayout2.setOnClickListener(null);
    viewBgLayout2 = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;

    this.target = null;
  }
}
