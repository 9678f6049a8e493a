/*
 * About screen. initView sets up the toolbar, shows the app name plus version name, builds a
 * non-cancelable progress dialog and starts a silent version check. The update button reads the
 * version field: if it is still null, it starts a visible check with the progress dialog;
 * otherwise it shows either an up-to-date toast or an update dialog. The other buttons open a
 * bundled HTML page in the browser activity, open the feedback screen, or share a text.
 */
package com.melreza.minicad.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.Version;
import com.melreza.minicad.ui.base.BrowerActivity;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.utils.FileShareUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

public class AboutActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.version)
    TextView versionDesc;
    @BindView(R.id.version_hint)
    TextView versionHint;

    /**
     * Created once in initView and shown only by non-silent checks. Because it cannot be
     * cancelled, it stays until dismissed in code.
     */
    ProgressDialog progressDialog;
    /**
     * Null is treated as "no check result yet". This class never assigns it, so any value comes
     * from outside this class.
     */
    Version version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AboutNavigationListener(this));

        versionDesc.setText(R.string.app_name);
        versionDesc.append(" " + DeviceUtils.getVersionName());

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.loading));
        // Silent at startup, so no dialog blocks the screen while the check runs.
        checkVersion(true);
    }

    @OnClick({R.id.detection_update, R.id.about, R.id.feedback, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detection_update:// 检测更新
                // Passes the cached field. If no result has arrived yet, this falls through to a
                // visible check.
                showVersionResult(version);
                break;
            case R.id.about://关于我们
                Intent intent = new Intent(this, BrowerActivity.class);
                intent.putExtra("url", "file:///android_asset/yszc.html");
                startActivity(intent);
                break;
            case R.id.feedback://建议反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.share://推荐给朋友
                FileShareUtils.shareText(this, getString(R.string.tip_share_app));
                break;
        }
    }

    private void checkVersion(boolean silent) {
        // The same silent flag is handed to the callback along with this activity.
        if (!silent) progressDialog.show();
        ApiClient.getInstance().checkVersion(DeviceUtils.getVersionCode()).enqueue(new VersionCheckCallback(this, silent));
    }

    void showVersionResult(Version version) {
        if (version == null) {
            checkVersion(false);
        } else {
            // A result of 0 gets the up-to-date toast. Any other value offers an update.
            if (version.getResult() == 0) {
                ToastUtils.show(R.string.tip_latest_version);
            } else {
                new android.support.v7.app.AlertDialog.Builder(this)
                        .setTitle(getString(R.string.tip_latest_version_code) + version.getVersionName())
                        .setMessage(version.getDesc().replaceAll("\\\\n", "\n"))
                        .setPositiveButton(R.string.update, new AboutMarketClickListener(this))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
    }
}
