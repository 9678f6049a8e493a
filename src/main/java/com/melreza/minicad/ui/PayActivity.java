/*
 * Shows the checkout screen for one order, either a VIP membership or a paid drawing download, and
 * starts payment for it. initView reads the mode, the order number and one JSON item from the
 * launching intent. pay then hands that order number to the payment helper picked by the radio
 * group. When onCommonAction gets an action containing pay_success, it posts orderStatusUpdate and
 * then either offers the download through PayDialog or logs in again to refresh the user. The
 * download progress listener is set through a static ApiClient method in initData and reset to
 * null in onDestroy.
 */
package com.melreza.minicad.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.StringUtils;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.alipay.AlipayHelper;
import com.melreza.minicad.wxpay.WxPayHelper;
import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.pojo.VIP;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.DownLoadDialog;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.ui.dialog.PayDialog;
import com.melreza.minicad.widget.MoneyFormatter;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

public class PayActivity extends ReceiverBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.gp)
    RadioGroup group;

    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.title)
    TextView title;
    DownLoadDialog downloadDialog;
    /**
     * Read from the "vip" extra. 1 selects the VIP screen in initView; 0, the default when the
     * extra is absent, selects the download screen. After payment, onCommonAction shows the
     * download dialog only for 0.
     */
    private int vipMode = 0;
    private VIP vip;
    /**
     * Order number from the "ordersn" extra. It is the only order data that pay passes to either
     * payment helper.
     */
    private String orderSn;
    DrawingDownload drawing;
    /**
     * A request that onBackPressed cancels whenever it is non-null.
     */
    retrofit2.Call<okhttp3.ResponseBody> apiCall;
    /**
     * Stays null until a download payment succeeds. onBackPressed treats non-null as the sign that
     * the order is paid.
     */
    PayDialog payDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new PayBackClick(this));
        vipMode = getIntent().getIntExtra("vip", 0);
        orderSn = getIntent().getStringExtra("ordersn");
        if (vipMode == 1) {
            setTitle(R.string.open_vip);
            // The "data" extra must hold VIP JSON. If the extra is missing, Gson returns null and
            // the getTitle call below throws.
            vip = new com.google.gson.Gson().fromJson(getIntent().getStringExtra("data"), VIP.class);
            title.setText(getResources().getString(R.string.you_buying) + vip.getTitle());
            money.setText(MoneyFormatter.format(vip.getMoney(), null, null) + getString(R.string.money));
            payMoney.setText(getResources().getString(R.string.pay_price));
        } else {
            setTitle(R.string.aty_download_drawing);
            // Only download mode creates this dialog; in VIP mode it stays null.
            downloadDialog = new DownLoadDialog(this);
            // Same precondition as above for the "drawingDetails" extra: a missing value yields
            // null and fails on getTitle.
            drawing = new com.google.gson.Gson().fromJson(getIntent().getStringExtra("drawingDetails"), DrawingDownload.class);
            title.setText(getResources().getString(R.string.you_download) + drawing.getTitle());
            money.setText(MoneyFormatter.format(drawing.getPrice(), null, null) + getString(R.string.money));
            payMoney.setText(getResources().getString(R.string.pay_money));
        }
    }

    @OnClick(R.id.submit)
    public void pay() {
        // The checked id picks the channel. With nothing checked, getCheckedRadioButtonId returns
        // -1, which falls to the default branch and asks the user to choose.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.alipay:
                //支付宝支付
                AlipayHelper.payByOrderNo(this, new AlipayResultCallback(this), orderSn);
                break;
            case R.id.wxpay:
                // The loading dialog is handed to PayStringCallback along with the order, so the
                // callback holds the only reference to it after this method returns.
                LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                WxPayHelper.payWithCallback(this, orderSn, new PayStringCallback(this,loadingDialog));
                break;
            default:
                ToastUtils.show(getString(R.string.please_pay));
                break;
        }
    }

    @Override
    protected void onCommonAction(String action, Context context, Intent intent) {
        // Both payment channels end here. The rest of the app gets orderStatusUpdate first, and
        // only then does this screen react according to vipMode.
        if (StringUtils.containsAny(action, "pay_success")) {
            MyApp.getInstance().postAction("orderStatusUpdate", null);
            if (vipMode == 0) {
                showPayDialog();
            } else {
                // After a VIP purchase, the stored mobile and password are sent to login again so
                // PayLoginCallback receives the current account.
                refreshUser();
            }
        }
    }

    private void refreshUser() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // No request is sent without a current user.
        if (MyApp.getInstance().getCurrentUser() != null) {
            ApiClient.getInstance().login(MyApp.getInstance().getCurrentUser().getMobile(), MyApp.getInstance().getCurrentUser().getPassword()).enqueue(new PayLoginCallback(this,loadingDialog));
        }
    }

    @Override
    protected void initData() {
        // Registered here and reset to null in onDestroy, so ApiClient stops pointing at this
        // screen once it is destroyed.
        ApiClient.setProgressListener(new PayDownloadProgressListener(this));
    }


    @Override
    protected void onDestroy() {
        ApiClient.setProgressListener(null);
        downloadDialog = null;
        super.onDestroy();
    }

    private void showPayDialog() {
        // A fresh dialog is built each time. The assignment also marks the order as paid for
        // onBackPressed.
        payDialog = new PayDialog(this);
        payDialog.setModifyListener(new DownloadConfirmListener(this));
        payDialog.setCancelListener(new PayCancelClick(this));
        payDialog.show();
    }

    @Override
    public void onBackPressed() {
        // After a paid download, back returns RESULT_OK to the caller instead of asking whether to
        // leave.
        if (payDialog != null) {
            setResult(RESULT_OK);
            finish();
        }
        // The cancel runs before the isFinishing check, so a pending request is dropped on both
        // paths.
        if (apiCall != null) {
            apiCall.cancel();
        }
        // Finished just above after a payment: nothing is left to confirm.
        if (isFinishing()) return;
        // Unpaid exit asks for confirmation. PayFinishClick handles yes; the null listener on no
        // just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.is_pay))
                .setPositiveButton(getString(R.string.prompt_yes), new PayFinishClick(this))
                .setNegativeButton(getString(R.string.prompt_no), null)
                .show();
    }
}
