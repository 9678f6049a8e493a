/*
 * Full-width, centered dialog for download progress, with two progress bars, an open button, a
 * cancel button and a success image. The constructor sets the layout, binds the click handlers
 * through ButterKnife, then sizes the window and looks up the views. It hides the success image
 * and the open button until a caller shows them. Each button first calls the listener registered
 * for it, if any, and then dismisses the dialog.
 */
package com.melreza.minicad.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oda_cad2.R;

public class DownLoadDialog extends Dialog {


    public ProgressBar progressBar;
    public ProgressBar secondProgressBar;
    public Button openButton;
    public Button cancelButton;
    public ImageView successImage;


    private Window window;
    private DialogInterface.OnClickListener openListener;
    private DialogInterface.OnClickListener cancelListener;

    public DownLoadDialog(Context context) {
        super(context, R.style.dialog_defaults);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * Must run after setContentView, because the findViewById calls need the inflated layout. A
     * missing id leaves a null field, and the setVisibility calls below then throw.
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        progressBar = window.findViewById(R.id.progress_bar);
        secondProgressBar = window.findViewById(R.id.progress_bar2);
        openButton = window.findViewById(R.id.btn_open);
        cancelButton = window.findViewById(R.id.cancel);
        successImage = window.findViewById(R.id.successful);

        successImage.setVisibility(View.GONE);
        openButton.setVisibility(View.GONE);

    }

    public void setOpenListener(DialogInterface.OnClickListener listener) {
        this.openListener = listener;
    }

    public void setCancelListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
    }

    protected int getLayoutId() {
        return R.layout.dialog_download_loding;
    }

    /**
     * Ends with dismiss() rather than Dialog.cancel(), so an OnCancelListener set on the dialog is
     * not fired by this button. The listener receives BUTTON_NEGATIVE.
     */
    @OnClick(R.id.cancel)
    public void cancel(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    /**
     * The listener runs while the dialog is still showing and receives BUTTON_POSITIVE. The dialog
     * is dismissed afterwards.
     */
    @OnClick(R.id.btn_open)
    public void open(View view) {
        if (openListener != null) {
            openListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }
}
