/*
 * Close button of the recharge details screen. A click finishes the activity without setting a
 * result.
 */
package com.melreza.minicad.ui;

import android.view.View;

class RechargeCloseClick implements View.OnClickListener {
    final RechargeDetailsActivity activity;
    RechargeCloseClick(RechargeDetailsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
