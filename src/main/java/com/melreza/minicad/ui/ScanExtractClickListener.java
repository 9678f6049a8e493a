/*
 * Forwards a debounced click on the scan screen's extract view to
 * ScanQrCodeActivity.extractDrawing; DebouncingOnClickListener drops rapid repeat clicks before
 * calling doClick.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanExtractClickListener extends DebouncingOnClickListener {

    final ScanQrCodeActivity_ViewBinding binding;
    final ScanQrCodeActivity activity;

    ScanExtractClickListener(ScanQrCodeActivity_ViewBinding binding, ScanQrCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.extractDrawing();
    }
}
