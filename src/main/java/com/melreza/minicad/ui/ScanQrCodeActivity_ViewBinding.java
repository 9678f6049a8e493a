/*
 * Wires ScanQrCodeActivity to its layout. The constructor fills the toolbar field from the root
 * view and attaches a click listener to the extract button through ScanExtractClickListener.
 * unbind clears the field, removes the listener and forgets the target.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.oda_cad2.R;

public class ScanQrCodeActivity_ViewBinding<T extends ScanQrCodeActivity> implements Unbinder {
  protected T target;

  private View extractView;

  public ScanQrCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.extract, "method 'extractDrawing'");
    extractView = view;
    view.setOnClickListener(new ScanExtractClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    extractView.setOnClickListener(null);
    extractView = null;

    this.target = null;
  }

}
