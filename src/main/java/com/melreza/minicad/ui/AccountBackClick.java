/*
 * Click listener that forwards a click to the account settings screen's back handling, as if the
 * system back key were pressed.
 */
package com.melreza.minicad.ui;

import android.view.View;

class AccountBackClick implements View.OnClickListener {
    final AccountSettingActivity activity;

    AccountBackClick(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
