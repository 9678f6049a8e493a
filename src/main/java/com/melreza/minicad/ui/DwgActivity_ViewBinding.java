/*
 * Binds DwgActivity's views into its fields and wires four buttons to click listeners, each built
 * with this binding and the target. The range button is both a field and a click target; the
 * drawing, layer and layout buttons exist only for clicks, so just their raw Views are kept here.
 * unbind clears the fields, detaches the four listeners, and may run only once.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreza.minicad.widget.TasksCompletedView;
import com.oda_cad.views.ViewRender;
import com.oda_cad2.R;

/**
 * The four View fields hold the clickable views only so unbind can remove their listeners.
 */
public class DwgActivity_ViewBinding<T extends DwgActivity> implements Unbinder {
  protected T target;

  private View rangeView;

  private View drawingView;

  private View layerView;

  private View layoutView;

  /**
   * A required lookup fails when the id is absent from source, and the quoted text names the field
   * or method it was meant for. The range view is found once as a View and then cast, so its field
   * and its listener share one instance.
   */
  public DwgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredViewAsType(source, R.id.dwg_view, "field 'mView'", ViewRender.class);
    view = Utils.findRequiredView(source, R.id.range, "field 'range' and method 'onClick'");
    target.range = Utils.castView(view, R.id.range, "field 'range'", TextView.class);
    this.rangeView = view;
    view.setOnClickListener(new DwgRangeClickAction(this, target));
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rangeArrow = Utils.findRequiredViewAsType(source, R.id.range_arrow, "field 'rangeArrow'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", TasksCompletedView.class);
    // progressTitle and progressBar2 are bound as plain Views, with no cast.
    target.progressTitle = Utils.findRequiredView(source, R.id.opening, "field 'progressTitle'");
    target.progressBar2 = Utils.findRequiredView(source, R.id.progressBar1, "field 'progressBar2'");
    view = Utils.findRequiredView(source, R.id.drawing, "method 'onClick'");
    this.drawingView = view;
    view.setOnClickListener(new DwgDrawingClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layer, "method 'onClick'");
    this.layerView = view;
    view.setOnClickListener(new DwgLayerClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
    this.layoutView = view;
    view.setOnClickListener(new DwgLayoutClickAction(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mView = null;
    target.range = null;
    target.bottom = null;
    target.toolbar = null;
    target.rangeArrow = null;
    target.progressBar = null;
    target.progressTitle = null;
    target.progressBar2 = null;

    // Each listener is detached before its View reference is dropped.
    this.rangeView.setOnClickListener(null);
    this.rangeView = null;

    this.drawingView.setOnClickListener(null);
    this.drawingView = null;

    this.layerView.setOnClickListener(null);
    this.layerView = null;

    this.layoutView.setOnClickListener(null);
    this.layoutView = null;

    this.target = null;
  }
}
