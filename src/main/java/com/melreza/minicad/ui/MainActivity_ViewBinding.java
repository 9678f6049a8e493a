/*
 * Binds MainActivity's drawer and header views and its click targets. The constructor stores ten
 * views in the activity's fields and gives ten views their own listener objects, each built with
 * this binding and the activity. btn_budget and open_vip are in both groups, while login and the
 * other drawer items only get a listener. unbind nulls the fields, detaches every listener and
 * clears the target, and it fails if called twice.
 */
package com.melreza.minicad.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these references keeps a view that received a listener, so unbind can detach it; views
   * bound only to fields need no such reference.
   */
  private View btnBudgetView;

  private View openVipView;

  private View loginView;

  private View findFileView;

  private View scanView;

  private View quickPassView;

  private View upgradeVipView;

  private View settingView;

  private View oneView;

  private View sharedView;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field or method from the quoted text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // btn_pcb, head and the header texts are bound as fields with no listener.
    target.btnPcb = Utils.findRequiredViewAsType(source, R.id.btn_pcb, "field 'btnPcb'", TextView.class);
    // Found once, then cast into the field, remembered for unbind and given its click listener.
    view = Utils.findRequiredView(source, R.id.btn_budget, "field 'btnBudget' and method 'onClick'");
    target.btnBudget = Utils.castView(view, R.id.btn_budget, "field 'btnBudget'", TextView.class);
    btnBudgetView = view;
    view.setOnClickListener(new MainBudgetClick(this, target));
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVip' and method 'onClick'");
    target.openVip = Utils.castView(view, R.id.open_vip, "field 'openVip'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new MainOpenVipClick(this, target));
    // From here on the views are click targets only and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new MainLoginClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_find_file, "method 'onClick'");
    findFileView = view;
    view.setOnClickListener(new MainFindFileClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new MainScanClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_quick_pass, "method 'onClick'");
    quickPassView = view;
    view.setOnClickListener(new MainQuickPassClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_upgrade_vip, "method 'onClick'");
    upgradeVipView = view;
    view.setOnClickListener(new MainUpgradeVipClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new MainSettingClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_one, "method 'onClick'");
    oneView = view;
    view.setOnClickListener(new MainOneMoneyClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_shared, "method 'onClick'");
    sharedView = view;
    view.setOnClickListener(new MainSharedClick(this, target));
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, and it is reported instead of repeated.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first; the listener views are then detached and released one by one.
    target.toolbar = null;
    target.drawerLayout = null;
    target.head = null;
    target.name = null;
    target.btnPcb = null;
    target.btnBudget = null;
    target.circle = null;
    target.dot = null;
    target.desc = null;
    target.openVip = null;

    btnBudgetView.setOnClickListener(null);
    btnBudgetView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    findFileView.setOnClickListener(null);
    findFileView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    quickPassView.setOnClickListener(null);
    quickPassView = null;
    upgradeVipView.setOnClickListener(null);
    upgradeVipView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    sharedView.setOnClickListener(null);
    sharedView = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
