/*
 * Binds RenameActivity's toolbar and edit box by id. There are no listeners, so unbind only nulls
 * the two fields and target.
 */
package com.melreza.minicad.ui;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class RenameActivity_ViewBinding<T extends RenameActivity> implements Unbinder {
  protected T target;

  public RenameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after unbind has run once, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.edit = null;

    this.target = null;
  }
}
