/*
 * Binds an ExtractDrawingActivity to its inflated layout. The constructor finds the toolbar and
 * code field and assigns them to the activity. It sends clicks on the extract button to an
 * ExtractDrawingClickAction built from this binding and the activity. unbind() clears those fields
 * and the listener and drops the target, so a second call throws IllegalStateException.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class ExtractDrawingActivity_ViewBinding<T extends ExtractDrawingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the listener from the same button it was set on.
   */
  private View extractView;

  public ExtractDrawingActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.codeEdit = Utils.findRequiredViewAsType(view, R.id.code, "field 'codeEdit'", EditText.class);
    View extractButton;
    extractButton = Utils.findRequiredView(view, R.id.extract, "method 'onClick'");
    extractView = extractButton;
    extractView.setOnClickListener(new ExtractDrawingClickAction(this,target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.codeEdit = null;

    extractView.setOnClickListener(null);
    extractView = null;

    this.target = null;
  }

}
