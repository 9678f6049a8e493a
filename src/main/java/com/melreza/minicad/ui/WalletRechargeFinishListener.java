/*
 * Closes WalletRechargeActivity when the attached view is clicked, by calling finish on the stored
 * activity.
 */
package com.melreza.minicad.ui;

import android.view.View;

class WalletRechargeFinishListener implements View.OnClickListener {

    final WalletRechargeActivity activity;

    WalletRechargeFinishListener(WalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
