/*
 * Wires RepasswordActivity to its layout. The constructor fills the countdown text and toolbar
 * fields from the given root view and attaches a click listener to the login button. unbind
 * reverses this: it clears those fields, detaches the listener and drops the target.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class RepasswordActivity_ViewBinding<T extends RepasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View goLoginView;

  public RepasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.txtCountdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txtCountdown'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The login button is not stored on the activity; the binding only listens for its clicks.
    view = Utils.findRequiredView(source, R.id.btn_gologin, "method 'btnGoLogin'");
    goLoginView = view;
    view.setOnClickListener(new RepasswordLoginClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCountdown = null;
    target.toolbar = null;

    goLoginView.setOnClickListener(null);
    goLoginView = null;

    this.target = null;
  }
}
