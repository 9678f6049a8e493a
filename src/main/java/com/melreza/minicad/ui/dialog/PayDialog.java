/*
 * Full-width, centered two-button dialog that uses the dialog_download layout. The constructor
 * sets the layout, binds the cancel and download clicks through ButterKnife, then sizes the
 * window. Each button calls its listener, if set, before dismissing.
 */
package com.melreza.minicad.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oda_cad2.R;

public class PayDialog extends Dialog {

    private Window window;
    /**
     * Called with BUTTON_POSITIVE when the view with id download is clicked, while the cancel
     * listener gets BUTTON_NEGATIVE. Each setter replaces the earlier listener, and null disables
     * it.
     */
    private DialogInterface.OnClickListener modifyListener;
    private DialogInterface.OnClickListener cancelListener;

    public PayDialog(Context context) {
        super(context, R.style.dialog_defaults);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initWindow();

    }

    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

    }


    public void setModifyListener(DialogInterface.OnClickListener listener) {
        this.modifyListener = listener;
    }

    public void setCancelListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
    }

    protected int getLayoutId() {
        return R.layout.dialog_download;
    }

    @OnClick(R.id.cancel)
    public void cancel(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    @OnClick(R.id.download)
    public void modify(View view) {
        if (modifyListener != null) {
            modifyListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }
}
