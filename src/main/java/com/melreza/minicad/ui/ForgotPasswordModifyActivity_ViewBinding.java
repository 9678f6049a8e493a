/*
 * Binds a ForgotPasswordModifyActivity to its layout. The constructor assigns the two password
 * fields, their two layouts, the toolbar and the submit button to the activity. It attaches click
 * actions to the submit button and the two delete images, and a checked-change listener to each
 * show-password checkbox, each built from this binding and the activity. unbind() nulls those
 * fields, detaches every listener before dropping its view reference, and then clears the target,
 * so a second call throws IllegalStateException.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class ForgotPasswordModifyActivity_ViewBinding<T extends ForgotPasswordModifyActivity> implements Unbinder {
  protected T target;

    /**
     * References to the five views that carry listeners, kept so unbind() can detach them.
     */
    private View btnRePasswordView;
    private View showNewPasswordView;
    private View showConfirmPasswordView;
    private View deleteNewPasswordView;
    private View deleteConfirmPasswordView;

  public ForgotPasswordModifyActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.edNewPassword = Utils.findRequiredViewAsType(view, R.id.ed_newpassword, "field 'edNewPassword'", EditText.class);
    target.edConfirmPassword = Utils.findRequiredViewAsType(view, R.id.ed_confirmpassword, "field 'edConfirmPassword'", EditText.class);
    target.layoutNewPassword = Utils.findRequiredViewAsType(view, R.id.layout_newpassword, "field 'layoutNewPassword'", LinearLayout.class);
    target.layoutConfirmPassword = Utils.findRequiredViewAsType(view, R.id.layout_confirmpassword, "field 'layoutConfirmPassword'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View repasswordView;
    // The submit button is looked up once for both its field and its click action, and castView
    // checks that it is a Button.
    repasswordView = Utils.findRequiredView(view, R.id.btn_repassword, "field 'btnrepassword' and method 'btnRePassword'");
    target.btnrepassword = Utils.castView(repasswordView, R.id.btn_repassword, "field 'btnrepassword'", Button.class);
    btnRePasswordView = repasswordView;
    btnRePasswordView.setOnClickListener(new ForgotPasswordModifyClickAction(this,target));

      // The checkboxes are cast to CompoundButton because setOnCheckedChangeListener is declared
      // there and not on View; a view of another type in the layout would throw
      // ClassCastException.
      showNewPasswordView = Utils.findRequiredView(view, R.id.cbx_shownewpassword, "method 'onCheckedNewPassword'");
      ((CompoundButton) showNewPasswordView).setOnCheckedChangeListener(
              new NewPasswordCheckedListener(this,target));

      showConfirmPasswordView = Utils.findRequiredView(view, R.id.cbx_showconfirmpassword, "method 'onCheckedConfirmPassword'");
      ((CompoundButton) showConfirmPasswordView).setOnCheckedChangeListener(
              new ConfirmPasswordCheckedListener(this,target));

      // The delete images have no field in the activity, only a click action.
      deleteNewPasswordView = Utils.findRequiredView(view, R.id.img_newpassword, "method 'deleteNewPassword'");
      deleteNewPasswordView.setOnClickListener(new DeleteNewPasswordClickAction(this,target));

      deleteConfirmPasswordView = Utils.findRequiredView(view, R.id.img_deleteconfirmpassword, "method 'deleteConfirmPassword'");
      deleteConfirmPasswordView.setOnClickListener(new DeleteConfirmPasswordClickAction(this,target));

  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edNewPassword = null;
    target.edConfirmPassword = null;
    target.layoutNewPassword = null;
    target.layoutConfirmPassword = null;
    target.toolbar = null;
    target.btnrepassword = null;

    // Each listener is removed before its reference is dropped; a listener left on a
    // still-attached view would call into the activity after its fields are null.
    btnRePasswordView.setOnClickListener(null);
    btnRePasswordView = null;
    ((CompoundButton) showNewPasswordView).setOnCheckedChangeListener(null);
    showNewPasswordView = null;
    ((CompoundButton) showConfirmPasswordView).setOnCheckedChangeListener(null);
    showConfirmPasswordView = null;
    deleteNewPasswordView.setOnClickListener(null);
    deleteNewPasswordView = null;
    deleteConfirmPasswordView.setOnClickListener(null);
    deleteConfirmPasswordView = null;

    this.target = null;
  }
}
