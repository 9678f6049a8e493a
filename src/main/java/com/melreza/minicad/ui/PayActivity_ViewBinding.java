/*
 * Binds PayActivity's views by id when the screen is created and releases them in unbind. The
 * constructor copies each required view into the activity's fields and attaches a click listener
 * to the submit button. unbind clears those fields and that listener, so the activity is no longer
 * held through them.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the submit button.
   */
  private View submitView;

  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.gp, "field 'group'", RadioGroup.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The submit button has no field in the activity, only the pay handler. It is found without a
    // type cast and kept only in submitView.
    view = Utils.findRequiredView(source, R.id.submit, "method 'pay'");
    submitView = view;
    view.setOnClickListener(new PayButtonClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.group = null;
    target.alipay = null;
    target.money = null;
    target.payMoney = null;
    target.title = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
