/*
 * Handles the outcome of extracting a drawing by code: success opens CodeDrawingActivity with the
 * returned path and the code, while failure chooses between an error dialog and a network toast.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.IOException;

class ExtractDrawingResultCallback implements DrawingApi.ReplyCallback {
    final ExtractDrawingActivity activity;
    final String dwgCode;

    ExtractDrawingResultCallback(ExtractDrawingActivity activity, String dwgCode) {
        this.activity = activity;
        this.dwgCode = dwgCode;
    }

    @Override
    public void onSuccess(okhttp3.Call call, String path) {
        Intent intent = new Intent(activity, CodeDrawingActivity.class);
        intent.putExtra("dwg_name", path);
        intent.putExtra("dwg_code", dwgCode);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        // A null exception or an empty code shows the extraction-error dialog; a real IOException
        // with a code, such as a timeout for code abc, gets the network-error toast instead.
        if (exception == null || TextUtils.isEmpty(dwgCode)) {
            new android.support.v7.app.AlertDialog.Builder(activity).setMessage(R.string.tip_code_extraction_error).setPositiveButton(R.string.ok, null).show();
        } else {
            ToastUtils.show(R.string.network_error);
        }
    }
}
