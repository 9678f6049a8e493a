package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.oda_cad2.R;

public class WalletRechargeActivity_ViewBinding<T extends WalletRechargeActivity> implements Unbinder {
  protected T target;

  private View rechargeView;

  /**
   * Only recharge is wired for clicks here. The radio groups get their change listener in
   * WalletRechargeActivity.initView. All four fields are assigned directly, so none may be
   * private.
   */
  public WalletRechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioGroup1 = butterknife.a.c_2.a(source, R.id.radiogroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup2 = butterknife.a.c_2.a(source, R.id.radiogroup2, "field 'radioGroup2'", RadioGroup.class);
    View view;
    view = butterknife.a.c_2.a(source, R.id.recharge, "field 'recharge' and method 'setRecharge'");
    target.recharge = butterknife.a.c_2.b(view, R.id.recharge, "field 'recharge'", Button.class);
    rechargeView = view;
    view.setOnClickListener(new WalletRechargeClickListener(this, target));
    target.toolbar = butterknife.a.c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

}
