/*
 * Back arrow on the pay screen. A click runs the activity's normal back handling through
 * onBackPressed.
 */
package com.melreza.minicad.ui;

import android.view.View;

class PayBackClick implements View.OnClickListener {
    final PayActivity activity;
    PayBackClick(PayActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
