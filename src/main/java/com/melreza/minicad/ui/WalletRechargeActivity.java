/*
 * Recharge screen with two radio groups. Listeners keep the groups exclusive, so that at most one
 * button across both is checked at any time. The toolbar arrow closes the screen through
 * WalletRechargeFinishListener. The recharge button opens RechargeDetailsActivity.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.oda_cad2.R;

public class WalletRechargeActivity extends ReceiverBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radiogroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radiogroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.recharge)
    Button recharge;
    /**
     * Set to true only while this class clears the other group, so the callbacks that clearing
     * causes do not start another clear.
     */
    private boolean checkingChange = false;

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_wallet_recharge;
    }

    // Keeps the two radio groups mutually exclusive; the flag ignores the callbacks caused by clearCheck()
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // clearCheck() reports with checkedId -1, so those callbacks stop here as well. Example:
        // checking a button in group 1 clears group 2, and the callback for group 2 with -1
        // returns at once.
        if (radioGroup == null || checkedId <= -1) return;
        if (!checkingChange) {
            if (radioGroup.equals(radioGroup1)) {
                checkingChange = true;
                radioGroup2.clearCheck();
                checkingChange = false;
            } else if (radioGroup.equals(radioGroup2)) {
                checkingChange = true;
                radioGroup1.clearCheck();
                checkingChange = false;
            }
        }
    }

    @Override
    protected void initView() {
        // Runs the base class setup before this screen adds its own.
        super.initView();
        // The same listener serves both groups; onCheckedChanged tells them apart by comparing the
        // group that reported.
        radioGroup1.setOnCheckedChangeListener(this);
        radioGroup2.setOnCheckedChangeListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new WalletRechargeFinishListener(this));
    }

    @OnClick(R.id.recharge)
    public void setRecharge() {
        // Sends no extras, so the checked radio button is not passed on to the next screen.
        Intent intent = new Intent(this,RechargeDetailsActivity.class);
        startActivity(intent);
    }
}
