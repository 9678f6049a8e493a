/*
 * Account settings screen. initView and onRestart both call refreshUserInfo, which fills the name
 * and VIP state from the app's current user if there is one. Clicks open the download, collection
 * or upload list (the same activity with state 1, 2 or 3), rename (request code 666), password,
 * income (or login when logged out), or the VIP screen. The clear item only shows a toast. Back
 * and logout both finish with RESULT_OK.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;
import com.tencent.android.tpush.XGPushManager;

public class AccountSettingActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.name)
    TextView txtName;
    @BindView(R.id.my_download)
    TextView myDownload;
    @BindView(R.id.my_collection)
    TextView myCollection;
    @BindView(R.id.my_upload)
    TextView myUpload;
    @BindView(R.id.open_vip)
    public TextView txtOpenVip;
    @BindView(R.id.desc)
    TextView desc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 666 matches the rename request in onClick. Only the name is refreshed here, and only
        // when a user exists.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            if (MyApp.getInstance().getCurrentUser() != null) {
                txtName.setText(MyApp.getInstance().getCurrentUser().getName());
            }
        }
        // The superclass call runs for every result, including codes this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new AccountBackClick(this));

        refreshUserInfo();
    }

    /**
     * With no current user, nothing changes and the views keep their layout defaults.
     */
    private void refreshUserInfo() {
        if (MyApp.getInstance().getCurrentUser() != null) {
            txtName.setText(MyApp.getInstance().getCurrentUser().getName());
            // A VIP user gets the icon_vip_off drawable with the vip_off and my_vip strings.
            // Everyone else gets icon_vip_on with vip_on and vip_open.
            if (MyApp.getInstance().getCurrentUser().isCadseeVip()) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_off);
                // setCompoundDrawables uses the drawable's existing bounds. Without setBounds the
                // icon would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtName.setCompoundDrawables(null, null, drawable, null);
                txtName.setCompoundDrawablePadding(2);
                desc.setText(getResources().getString(R.string.vip_off));
                txtOpenVip.setText(getResources().getString(R.string.my_vip));
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtName.setCompoundDrawables(null, null, drawable, null);
                txtName.setCompoundDrawablePadding(2);
                desc.setText(getResources().getString(R.string.vip_on));
                txtOpenVip.setText(getResources().getString(R.string.vip_open));
            }
        }
    }

    @OnClick(R.id.open_vip)
    public void vipOpen(View view) {
        // Opens regardless of login state; no check is made here.
        startActivity(new Intent(this, MyVIPActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from MyVIPActivity or other screens restarts this activity, so VIP changes
        // made there show up.
        refreshUserInfo();
    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.my_download, R.id.my_collection, R.id.my_upload, R.id.name_layout, R.id.password, R.id.my_income, R.id.logout, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name_layout:
                startActivityForResult(new Intent(this,
                        ModifyNameActivity.class), 666);
                break;
            case R.id.my_download:
                Intent intent1 = new Intent(this, MyDownloadActivity.class);
                // The state extra picks the list that MyDownloadActivity shows: 1 for downloads, 2
                // for collections, 3 for uploads, matching the three buttons.
                intent1.putExtra("state", 1);
                startActivity(intent1);
                break;
            case R.id.my_collection:
                Intent intent2 = new Intent(this, MyDownloadActivity.class);
                intent2.putExtra("state", 2);
                startActivity(intent2);
                break;
            case R.id.my_upload:
                Intent intent3 = new Intent(this, MyDownloadActivity.class);
                intent3.putExtra("state", 3);
                startActivity(intent3);
                break;
            case R.id.my_income:
                // Income needs a logged-in user; otherwise the login screen opens instead.
                if (MyApp.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, MyIncomeActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.password:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.clear:
                ToastUtils.show(R.string.clear_success);
                break;
            case R.id.logout:
                // Push registration is redone with "*" before the app-level logout runs.
                XGPushManager.registerPush(this, "*");
                MyApp.getInstance().logout();
                // Logout ends with RESULT_OK, the same as the back path.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
