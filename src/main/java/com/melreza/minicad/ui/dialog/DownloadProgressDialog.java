/*
 * Adds no behaviour of its own; the constructor only forwards the context to LoadingDialog.
 */
package com.melreza.minicad.ui.dialog;

import android.content.Context;

/**
 * Waiting indicator shown while a drawing is sent for conversion and its copy is fetched; the
 * same look as LoadingDialog.
 */
public class DownloadProgressDialog extends LoadingDialog {

    public DownloadProgressDialog(Context context) {
        super(context);
    }
}
