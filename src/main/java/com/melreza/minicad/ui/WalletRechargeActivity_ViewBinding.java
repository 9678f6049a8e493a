/*
 * Wires WalletRechargeActivity to its layout. The constructor fills both radio groups, the
 * recharge button and the toolbar from the root view. Only the recharge button gets a click
 * listener, WalletRechargeClickListener, and that view is kept for unbind. The radio-group
 * listeners are set in the activity itself, so this binding never touches them.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class WalletRechargeActivity_ViewBinding<T extends WalletRechargeActivity> implements Unbinder {
  protected T target;

  private View rechargeView;

  public WalletRechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup2, "field 'radioGroup2'", RadioGroup.class);
    View view;
    // The recharge button is both a field and a click target, so one lookup feeds the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'setRecharge'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", Button.class);
    rechargeView = view;
    // The listener gets both the binding and the target.
    view.setOnClickListener(new WalletRechargeClickListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup1 = null;
    target.radioGroup2 = null;
    target.recharge = null;
    target.toolbar = null;

    // Only the recharge listener is removed here; any listeners on the radio groups stay.
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    this.target = null;
  }
}
