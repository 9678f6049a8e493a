/*
 * Dialog button that only finishes the pay screen. Unlike PayCancelClick, it sets no result code
 * here.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class PayFinishClick implements DialogInterface.OnClickListener {
    final PayActivity activity;
    PayFinishClick(PayActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
