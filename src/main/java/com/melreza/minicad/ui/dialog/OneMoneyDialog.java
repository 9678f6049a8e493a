/*
 * Menu-style dialog pinned to the top right of the screen at full width. It offers collection,
 * download and upload entries, plus a layout area that only closes it. ButterKnife binds the three
 * TextViews and the four click handlers in the constructor. Each entry handler calls dismiss()
 * first and then its own listener, if set, so listeners run after dismiss() has been called.
 */
package com.melreza.minicad.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oda_cad2.R;

public class OneMoneyDialog extends Dialog {

    @BindView(R.id.my_collection)
    TextView txtCollection;
    @BindView(R.id.my_download)
    TextView txtDownload;
    @BindView(R.id.upload_drawing)
    TextView txtUpload;

    private Window window;
    /**
     * There is one listener per entry. Each setter replaces the previous listener, and null
     * disables the callback. All three listeners are called with BUTTON_POSITIVE, so a listener
     * shared between entries cannot tell them apart by the which argument.
     */
    private DialogInterface.OnClickListener collectionListener;
    private DialogInterface.OnClickListener downloadListener;
    private DialogInterface.OnClickListener uploadListener;

    public OneMoneyDialog(Context context) {
        super(context, R.style.copy_dialog);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initWindow();
    }

    public void setCollectionListener(DialogInterface.OnClickListener listener) {
        this.collectionListener = listener;
    }

    public void setDownloadListener(DialogInterface.OnClickListener listener) {
        this.downloadListener = listener;
    }

    public void setUploadListener(DialogInterface.OnClickListener listener) {
        this.uploadListener = listener;
    }

    protected int getLayoutId() {
        return R.layout.dialog_onemoney;
    }

    protected void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Uses gravity TOP | RIGHT with MATCH_PARENT width. The decor padding is cleared so no
        // default inset surrounds the content.
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        window.setAttributes(lp);

    }

    @OnClick(R.id.my_download)
    public void onMyDownloadClick(View view) {
        dismiss();
        if (downloadListener != null) {
            downloadListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @OnClick(R.id.layout)
    public void layout(View view) {

        dismiss();
    }

    @OnClick(R.id.my_collection)
    public void onMyCollectionClick(View view) {
        dismiss();
        if (collectionListener != null) {
            collectionListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @OnClick(R.id.upload_drawing)
    public void onUploadDrawingClick(View view) {
        dismiss();
        if (uploadListener != null) {
            uploadListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
