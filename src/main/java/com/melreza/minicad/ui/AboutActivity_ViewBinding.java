/*
 * View binding for AboutActivity. The constructor looks up required views in the inflated layout,
 * fills the activity's three view fields, and attaches a listener to each of the four clickable
 * views, which it also keeps in its own fields. unbind detaches those listeners and nulls every
 * reference, so the binding no longer holds the screen's views. It can run only once; a second
 * call throws IllegalStateException.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind. Its nullness is what unbind checks.
     */
    protected T target;

    private View viewDetectionUpdate;
    private View viewAbout;
    private View viewFeedback;
    private View viewShare;

    public AboutActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // In ButterKnife these lookups throw when the id is missing or the view has another type,
        // and the quoted description appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.versionDesc = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionDesc'", TextView.class);
        target.versionHint = Utils.findRequiredViewAsType(source, R.id.version_hint, "field 'versionHint'", TextView.class);
        // Clickable views without a field are found as plain Views and kept only so unbind can
        // reach them.
        view = Utils.findRequiredView(source, R.id.detection_update, "method 'onClick'");
        viewDetectionUpdate = view;
        view.setOnClickListener(new AboutActivityCheckUpdateClick(this, target));
        view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
        viewAbout = view;
        view.setOnClickListener(new AboutActivityAboutUsClick(this, target));
        view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
        viewFeedback = view;
        view.setOnClickListener(new AboutActivityFeedbackClick(this, target));
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new AboutShareClickAction(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.versionDesc = null;
        target.versionHint = null;

        // Each listener is removed before its view reference is dropped, so later clicks no longer
        // reach the activity through this binding.
        viewDetectionUpdate.setOnClickListener(null);
        viewDetectionUpdate = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewShare.setOnClickListener(null);
        viewShare = null;

        this.target = null;
    }
}
