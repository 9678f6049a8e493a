/*
 * Wallet screen whose only actions are the toolbar navigation click and a recharge button that
 * opens WalletRechargeActivity.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.oda_cad2.R;

public class MyWalletActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        // Calls the base class initView before installing the toolbar and its navigation listener.
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyWalletFinishClick(this));
    }

    @OnClick(R.id.btn_recharge)
    public void setBtnRecharge() {
        startActivity(new Intent(this, WalletRechargeActivity.class));
    }
}
