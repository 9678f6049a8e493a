package com.melreza.minicad.ui;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oda_cad2.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View dailyPushView;

  private View allFontView;

  private View lineWidthView;

  private View personalDataView;

  private View updateFontView;

  private View aboutView;

  private View logoutView;

  /**
   * The three switches share onCheckedChanged and the four rows share onClick. Both methods switch
   * on the view id, so any new view also needs a case there. font is bound only as a field.
   */
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = butterknife.a.c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view is cast to CompoundButton, so daily_push, all_font and line_width must be compound
    // buttons in activity_setting.
    view = butterknife.a.c_2.a(source, R.id.daily_push, "field 'dailyPush' and method 'onCheckedChanged'");
    target.dailyPush = butterknife.a.c_2.b(view, R.id.daily_push, "field 'dailyPush'", SwitchCompat.class);
    dailyPushView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingDailyPushListener(this, target));
    view = butterknife.a.c_2.a(source, R.id.all_font, "field 'allFont' and method 'onCheckedChanged'");
    target.allFont = butterknife.a.c_2.b(view, R.id.all_font, "field 'allFont'", SwitchCompat.class);
    allFontView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingAllFontListener(this, target));
    view = butterknife.a.c_2.a(source, R.id.line_width, "field 'lineWidth' and method 'onCheckedChanged'");
    target.lineWidth = butterknife.a.c_2.b(view, R.id.line_width, "field 'lineWidth'", SwitchCompat.class);
    lineWidthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingLineWidthListener(this, target));
    target.font = butterknife.a.c_2.a(source, R.id.font, "field 'font'", TextView.class);
    view = butterknife.a.c_2.a(source, R.id.personal_data, "method 'onClick'");
    personalDataView = view;
    view.setOnClickListener(new SettingPersonalDataClickListener(this, target));
    view = butterknife.a.c_2.a(source, R.id.update_font, "method 'onClick'");
    updateFontView = view;
    view.setOnClickListener(new SettingUpdateFontClickListener(this, target));
    view = butterknife.a.c_2.a(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new SettingAboutClickListener(this, target));
    view = butterknife.a.c_2.a(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
  }

}
