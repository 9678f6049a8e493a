/*
 * Binds QuickPassActivity's views by id, wires the open button's click to the activity, and undoes
 * both in unbind. btn_open is looked up once and serves as both the btnOpen field and the click
 * source. The two plain View fields take their layout views without a type cast.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class QuickPassActivity_ViewBinding<T extends QuickPassActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from btn_open after the activity's btnOpen field
   * is cleared.
   */
  private View openView;

  public QuickPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", TextView.class);
    // One lookup serves both the field and the handler. castView then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onclick'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    openView = view;
    view.setOnClickListener(new QuickPassClick(this, target));
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ip_address, "field 'ipAddress'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.no_wifi, "field 'noWifi'", LinearLayout.class);
    // wifiDesc and wifiLayout are declared as View in the activity, so any view type in the layout
    // is accepted.
    target.wifiDesc = Utils.findRequiredView(source, R.id.wifi_desc, "field 'wifiDesc'");
    target.wifiLayout = Utils.findRequiredView(source, R.id.wifi_layout, "field 'wifiLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ssid = null;
    target.btnOpen = null;
    target.ipAddress = null;
    target.noWifi = null;
    target.wifiDesc = null;
    target.wifiLayout = null;

    openView.setOnClickListener(null);
    openView = null;

    this.target = null;
  }
}
