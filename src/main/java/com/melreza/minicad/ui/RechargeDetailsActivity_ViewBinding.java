/*
 * Binds RechargeDetailsActivity's toolbar and complete button by id and gives the complete button
 * its click listener. unbind clears both activity fields and removes that listener. A second
 * unbind throws, because target is already null.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class RechargeDetailsActivity_ViewBinding<T extends RechargeDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the activity's complete field is cleared.
   */
  private View completeView;

  public RechargeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup feeds both the complete field and the click handler. castView checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'setComplete'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    completeView = view;
    view.setOnClickListener(new RechargeCompleteClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after unbind has run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.complete = null;

    completeView.setOnClickListener(null);
    completeView = null;

    this.target = null;
  }
}
