/*
 * TextWatcher that writes straight to FeedbackActivity.commit. Only onTextChanged does anything.
 */
package com.melreza.minicad.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the commit button while the feedback text is not empty.
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, deleting the last character gives length 0 and disables the button, while a
        // single space gives length 1 and enables it.
        activity.commit.setEnabled(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
