/*
 * Wires SettingActivity to its layout. The three switches are found once, stored on the activity
 * as SwitchCompat and given a checked-change listener each. The font label is a field only. Four
 * clickable rows get click listeners and are not stored on the activity. The binding keeps every
 * view it attached a listener to, so that unbind can detach them all.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field holds a view this binding attached a listener to. unbind uses them to
   * remove those listeners.
   */
  private View dailyPushView;

  private View allFontView;

  private View lineWidthView;

  private View personalDataView;

  private View updateFontView;

  private View aboutView;

  private View logoutView;

  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view is looked up once and serves both as the field and as the listener owner. The text
    // passed in names both uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.daily_push, "field 'dailyPush' and method 'onCheckedChanged'");
    target.dailyPush = Utils.castView(view, R.id.daily_push, "field 'dailyPush'", SwitchCompat.class);
    dailyPushView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingDailyPushSwitchListener(this, target));
    view = Utils.findRequiredView(source, R.id.all_font, "field 'allFont' and method 'onCheckedChanged'");
    target.allFont = Utils.castView(view, R.id.all_font, "field 'allFont'", SwitchCompat.class);
    allFontView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingAllFontSwitchListener(this, target));
    view = Utils.findRequiredView(source, R.id.line_width, "field 'lineWidth' and method 'onCheckedChanged'");
    target.lineWidth = Utils.castView(view, R.id.line_width, "field 'lineWidth'", SwitchCompat.class);
    lineWidthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingLineWidthSwitchListener(this, target));
    // The font label only gets a field, with no listener.
    target.font = Utils.findRequiredViewAsType(source, R.id.font, "field 'font'", TextView.class);
    // These four rows are reached only through their click listeners and are never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.personal_data, "method 'onClick'");
    personalDataView = view;
    view.setOnClickListener(new SettingPersonalDataClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.update_font, "method 'onClick'");
    updateFontView = view;
    view.setOnClickListener(new SettingUpdateFontClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new SettingAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.dailyPush = null;
    target.allFont = null;
    target.lineWidth = null;
    target.font = null;

    ((CompoundButton) dailyPushView).setOnCheckedChangeListener(null);
    dailyPushView = null;
    ((CompoundButton) allFontView).setOnCheckedChangeListener(null);
    allFontView = null;
    ((CompoundButton) lineWidthView).setOnCheckedChangeListener(null);
    lineWidthView = null;
    personalDataView.setOnClickListener(null);
    personalDataView = null;
    updateFontView.setOnClickListener(null);
    updateFontView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
