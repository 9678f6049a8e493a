/*
 * Wires UploadPromptActivity to its layout. For the link text and the cancel image, the
 * constructor looks up each view once, casts it into the activity's field and attaches a click
 * listener. Each view is kept so that unbind can remove those listeners. unbind then clears the
 * fields and drops the target.
 */
package com.melreza.minicad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class UploadPromptActivity_ViewBinding<T extends UploadPromptActivity> implements Unbinder {
  protected T target;

  private View cadLinkView;

  private View btnCancelView;

  public UploadPromptActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the text passed in names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.cad_link, "field 'cadLink' and method 'onClick'");
    // castView fails if the view is not a TextView, so the layout must match the declared type.
    target.cadLink = Utils.castView(view, R.id.cad_link, "field 'cadLink'", TextView.class);
    cadLinkView = view;
    view.setOnClickListener(new UploadPromptCadLinkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    btnCancelView = view;
    view.setOnClickListener(new UploadPromptCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cadLink = null;
    target.btnCancel = null;

    // The listeners are removed so that the views no longer point back to the binding once it is
    // unbound.
    cadLinkView.setOnClickListener(null);
    cadLinkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
