/*
 * Puts the views of an inflated ForgotPasswordNextActivity layout into the activity's fields and
 * attaches click listeners to the next button and the register link. unbind undoes both. The
 * constructor needs the layout to already exist under source. unbind works once; a second call
 * throws because target is cleared at its end.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreza.minicad.utils.ClearEditText;
import com.oda_cad2.R;

public class ForgotPasswordNextActivity_ViewBinding<T extends ForgotPasswordNextActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listener set on the next button.
     */
    private View btnNextView;

    private View goRegisterView;

    public ForgotPasswordNextActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_userphone, "field 'edUserPhone'", ClearEditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up once as a plain View so the same instance serves both the field cast below and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btnNext'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new ForgotPasswordNextClickAction(this, target
        ));
        view = Utils.findRequiredView(source, R.id.txt_goregister, "method 'goRegister'");
        goRegisterView = view;
        view.setOnClickListener(new ForgotPasswordNextRegisterClick(this, target
        ));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edUserPhone = null;
        target.toolbar = null;
        target.btn_next = null;

        // The listeners were built with target, so removing them stops the views from keeping the
        // activity reachable after unbind.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        goRegisterView.setOnClickListener(null);
        goRegisterView = null;

        this.target = null;
    }
}
