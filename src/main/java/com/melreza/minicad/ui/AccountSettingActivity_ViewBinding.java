/*
 * View binding for AccountSettingActivity. The constructor fills seven view fields on the activity
 * and attaches listeners to nine clickable views, keeping each clickable view in its own field.
 * Four views serve as both a field and a click target, so each is found once and then cast. unbind
 * nulls all seven fields, detaches all nine listeners, and works once; a second call throws
 * IllegalStateException.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind checks it to detect a repeated call.
     */
    protected T target;
    private View viewMyDownload;
    private View viewMyCollection;
    private View viewMyUpload;
    private View viewOpenVip;
    private View viewNameLayout;
    private View viewPassword;
    private View viewMyIncome;
    private View viewLogout;
    private View viewClear;

    public AccountSettingActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'txtName'", TextView.class);
        // A view that is both a field and a click target is found once as a View. castView then
        // checks its type for the field, and the message names both uses so an error points at
        // each.
        view = Utils.findRequiredView(source, R.id.my_download, "field 'myDownload' and method 'onClick'");
        target.myDownload = Utils.castView(view, R.id.my_download, "field 'myDownload'", TextView.class);
        viewMyDownload = view;
        view.setOnClickListener(new AccountSettingMyDownloadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.my_collection, "field 'myCollection' and method 'onClick'");
        target.myCollection = Utils.castView(view, R.id.my_collection, "field 'myCollection'", TextView.class);
        viewMyCollection = view;
        view.setOnClickListener(new AccountSettingMyCollectionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.my_upload, "field 'myUpload' and method 'onClick'");
        target.myUpload = Utils.castView(view, R.id.my_upload, "field 'myUpload'", TextView.class);
        viewMyUpload = view;
        view.setOnClickListener(new AccountSettingMyUploadClickListener(this, target));
        // desc has no click handler and is resolved on its own. Lookups do not depend on each
        // other, so their order does not matter.
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_vip, "field 'txtOpenVip' and method 'vipOpen'");
        target.txtOpenVip = Utils.castView(view, R.id.open_vip, "field 'txtOpenVip'", TextView.class);
        viewOpenVip = view;
        view.setOnClickListener(new AccountSettingVipListener(this, target));
        // name_layout, password, my_income, logout and clear get only a listener and no activity
        // field.
        view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
        viewNameLayout = view;
        view.setOnClickListener(new AccountSettingNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.password, "method 'onClick'");
        viewPassword = view;
        view.setOnClickListener(new AccountSettingPasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.my_income, "method 'onClick'");
        viewMyIncome = view;
        view.setOnClickListener(new AccountSettingMyIncomeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
        viewLogout = view;
        view.setOnClickListener(new AccountSettingLogoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        viewClear = view;
        view.setOnClickListener(new AccountSettingClearClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.txtName = null;
        target.myDownload = null;
        target.myCollection = null;
        target.myUpload = null;
        target.desc = null;
        target.txtOpenVip = null;

        // Each of the nine views drops its listener before its reference is cleared, so no click
        // reaches the activity after unbind.
        viewMyDownload.setOnClickListener(null);
        viewMyDownload = null;
        viewMyCollection.setOnClickListener(null);
        viewMyCollection = null;
        viewMyUpload.setOnClickListener(null);
        viewMyUpload = null;
        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
        viewNameLayout.setOnClickListener(null);
        viewNameLayout = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
        viewMyIncome.setOnClickListener(null);
        viewMyIncome = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewClear.setOnClickListener(null);
        viewClear = null;

        // Cleared last; from then on any further unbind throws.
        this.target = null;
    }
}
