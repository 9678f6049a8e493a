/*
 * Dialog button that closes the pay screen with RESULT_OK without starting a download. This is the
 * same code the download cancel path returns.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.DialogInterface;

class PayCancelClick implements DialogInterface.OnClickListener {

    final PayActivity activity;
    PayCancelClick(PayActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
