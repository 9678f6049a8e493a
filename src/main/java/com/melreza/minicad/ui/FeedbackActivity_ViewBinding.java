/*
 * Binds a FeedbackActivity to its layout. The constructor assigns the toolbar, message field and
 * commit button to the activity and routes commit clicks to a FeedbackClickAction. unbind() nulls
 * those fields and removes the listener, and it fails with IllegalStateException if called a
 * second time.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public FeedbackActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", EditText.class);
    View commitView;
    // One lookup serves both the commit field and its click listener, and castView checks that the
    // view is a Button before assigning it.
    commitView = Utils.findRequiredView(view, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(commitView, R.id.commit, "field 'commit'", Button.class);
    submitView = commitView;
    submitView.setOnClickListener(new FeedbackClickAction(this,target));

  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.message = null;
    target.commit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
