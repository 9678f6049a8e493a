/*
 * Lets the user type a code and submit it through DrawingApi.extract, with the result handed to
 * ExtractDrawingResultCallback along with the code. The toolbar becomes the action bar, and its
 * navigation button gets ExtractDrawingCloseListener.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.oda_cad2.R;

public class ExtractDrawingActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.code)
    public EditText codeEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_drawing;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ExtractDrawingCloseListener(this));
    }

    @OnClick(R.id.extract)
    public void onClick(View view) {
        // The code is sent exactly as typed, with no trimming, so an empty field submits "".
        String code = codeEdit.getText().toString();
        //提取图纸
        DrawingApi.extract(code, new ExtractDrawingResultCallback(this, code));
    }
}
