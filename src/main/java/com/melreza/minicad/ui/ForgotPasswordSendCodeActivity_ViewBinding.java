/*
 * Puts five views of a ForgotPasswordSendCodeActivity layout into the activity's fields and
 * attaches click listeners to the resend button, the next button and the register link. Each
 * listener is built with both this binding and the target. unbind nulls the fields, removes the
 * three listeners and clears target, so a second unbind throws. The fields are assigned directly,
 * so they must stay visible from this package.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class ForgotPasswordSendCodeActivity_ViewBinding<T extends ForgotPasswordSendCodeActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks that the bindings were already cleared.
     */
    protected T target;

    private View btnCodeView;

    private View btnNextView;

    private View goRegisterView;

    public ForgotPasswordSendCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        // Fetched once as a plain View so that the same instance is cast into btnCode and also
        // receives the resend listener.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'btnCode'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        btnCodeView = view;
        view.setOnClickListener(new SendCodeBtnCodeClick(this, target
        ));
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The next button is likewise shared between the btn_next field and the listener bound to
        // btnDetermine.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btnDetermine'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new SendCodeDetermineClick(this, target
        ));
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_codemessage, "field 'txtMessage'", TextView.class);
        // The register link has a listener but no field, so only goRegisterView keeps it for
        // unbind.
        view = Utils.findRequiredView(source, R.id.txt_goregister, "method 'goRegister'");
        goRegisterView = view;
        view.setOnClickListener(new SendCodeRegisterClick(this, target
        ));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edCode = null;
        target.btnCode = null;
        target.toolbar = null;
        target.btn_next = null;
        target.txtMessage = null;

        // Listeners are detached before the references are dropped, so the views stop holding the
        // activity through them.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        goRegisterView.setOnClickListener(null);
        goRegisterView = null;

        this.target = null;
    }
}
