/*
 * Connects CodeDrawingActivity's layout to the activity: each listed id is looked up, checked
 * against its expected class and stored in the matching field. The download and open buttons get
 * listeners that carry this binding and the target. unbind reverses all of this and may run only
 * once.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class CodeDrawingActivity_ViewBinding<T extends CodeDrawingActivity> implements Unbinder {
  protected T target;

  private View downloadView;

  private View openPictureView;

  public CodeDrawingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong class fails here, with the
    // quoted field name in the message, instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", Button.class);
    // The two clickable views are kept in fields so that unbind can detach their listeners, which
    // refer to this binding and to the target.
    downloadView = view;
    view.setOnClickListener(new CodeDrawingDownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.open_picture, "field 'openPicture' and method 'onClick'");
    target.openPicture = Utils.castView(view, R.id.open_picture, "field 'openPicture'", Button.class);
    openPictureView = view;
    view.setOnClickListener(new CodeDrawingOpenPictureClickListener(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.shake = Utils.findRequiredViewAsType(source, R.id.shake, "field 'shake'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.fileName = null;
    target.fileSize = null;
    target.download = null;
    target.openPicture = null;
    target.progressBar = null;
    target.shake = null;

    // Listeners are removed through the kept views, because the target's fields were set to null
    // just above.
    downloadView.setOnClickListener(null);
    downloadView = null;
    openPictureView.setOnClickListener(null);
    openPictureView = null;

    this.target = null;
  }
}
