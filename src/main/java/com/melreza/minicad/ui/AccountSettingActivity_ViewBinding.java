package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oda_cad2.R;

public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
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

    /**
     * Fields are assigned directly, so txtName, myDownload and the others must stay non-private
     * and this class must stay in their package.
     */
    public AccountSettingActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        target.toolbar = butterknife.a.c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtName = butterknife.a.c_2.a(source, R.id.name, "field 'txtName'", TextView.class);
        // For views that are both a field and a click target, one lookup is used for both, so the
        // field and the listener share the same view.
        view = butterknife.a.c_2.a(source, R.id.my_download, "field 'myDownload' and method 'onClick'");
        target.myDownload = butterknife.a.c_2.b(view, R.id.my_download, "field 'myDownload'", TextView.class);
        viewMyDownload = view;
        view.setOnClickListener(new AccountDownloadClickListener(this, target));
        view = butterknife.a.c_2.a(source, R.id.my_collection, "field 'myCollection' and method 'onClick'");
        target.myCollection = butterknife.a.c_2.b(view, R.id.my_collection, "field 'myCollection'", TextView.class);
        viewMyCollection = view;
        view.setOnClickListener(new AccountCollectionClickListener(this, target));
        view = butterknife.a.c_2.a(source, R.id.my_upload, "field 'myUpload' and method 'onClick'");
        target.myUpload = butterknife.a.c_2.b(view, R.id.my_upload, "field 'myUpload'", TextView.class);
        viewMyUpload = view;
        view.setOnClickListener(new AccountUploadClickListener(this, target));
        // desc is display-only and gets no listener.
        target.desc = butterknife.a.c_2.a(source, R.id.desc, "field 'desc'", TextView.class);
        // open_vip is routed to vipOpen, not onClick, so it needs no case in onClick's switch.
        view = butterknife.a.c_2.a(source, R.id.open_vip, "field 'txtOpenVip' and method 'vipOpen'");
        target.txtOpenVip = butterknife.a.c_2.b(view, R.id.open_vip, "field 'txtOpenVip'", TextView.class);
        viewOpenVip = view;
        view.setOnClickListener(new AccountOpenVipClickListener(this, target));
        // The views from here on only get listeners. Each id must have a matching case in
        // AccountSettingActivity.onClick, or tapping it does nothing.
        view = butterknife.a.c_2.a(source, R.id.name_layout, "method 'onClick'");
        viewNameLayout = view;
        view.setOnClickListener(new AccountNameLayoutClickListener(this, target));
        view = butterknife.a.c_2.a(source, R.id.password, "method 'onClick'");
        viewPassword = view;
        view.setOnClickListener(new AccountPasswordClickListener(this, target));
        view = butterknife.a.c_2.a(source, R.id.my_income, "method 'onClick'");
        viewMyIncome = view;
        view.setOnClickListener(new AccountIncomeClickListener(this, target));
        view = butterknife.a.c_2.a(source, R.id.logout, "method 'onClick'");
        viewLogout = view;
        view.setOnClickListener(new AccountLogoutClickListener(this, target));
        view = butterknife.a.c_2.a(source, R.id.clear, "method 'onClick'");
        viewClear = view;
        view.setOnClickListener(new AccountClearClickListener(this, target));
    }
}
