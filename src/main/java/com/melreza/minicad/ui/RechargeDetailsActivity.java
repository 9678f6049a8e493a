/*
 * Shows the recharge details screen. Its toolbar's up arrow is handled by RechargeCloseClick, and
 * its complete button opens MyWalletActivity.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.oda_cad2.R;

/**
 * 充值详情
 */

public class RechargeDetailsActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.complete)
    Button complete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_details;
    }

    @Override
    protected void initView() {
        // The base initView runs first, before the toolbar becomes the action bar.
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RechargeCloseClick(this));
    }

    @OnClick(R.id.complete)
    public void setComplete() {
        // Starts the wallet screen without finishing this one, so back from the wallet returns
        // here.
        startActivity(new Intent(this, MyWalletActivity.class));
    }
}
