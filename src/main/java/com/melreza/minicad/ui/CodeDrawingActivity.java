/*
 * Shows one drawing identified by a code from the launching intent, downloads it and then opens
 * the local copy. initView reads the name and code extras, fills in the file name and installs a
 * progress listener on ApiClient. A tap on the download button swaps the button for a progress bar
 * and enqueues an asynchronous download whose callback is given this activity. setDownloadState,
 * showDownloadingState and showOpenState each show exactly one of the download button, the
 * progress bar and the open button, and hide the other two.
 */
package com.melreza.minicad.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.io.File;

public class CodeDrawingActivity extends ReceiverBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(R.id.download)
    Button download;
    @BindView(R.id.open_picture)
    Button openPicture;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.shake)
    TextView shake;

    /**
     * Shown as the file name and used as the local file name under PathConstants.DWG_DIR, after
     * the extension check in initView.
     */
    String dwgName;
    private String dwgCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_drawing;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new CodeDrawingFinishListener(this));

        dwgName = getIntent().getStringExtra("dwg_name");
        // If FileUtils.isDwgFile rejects the name, the extension is appended, so plan becomes
        // plan.dwg; openDrawing later looks for the file under this exact name.
        if (!FileUtils.isDwgFile(dwgName)) {
            dwgName += ".dwg";
        }
        dwgCode = getIntent().getStringExtra("dwg_code");

        bindFileInfo();
        // The listener is set through a static method and is built with this activity, so
        // onDestroy clears it again before the activity goes away.
        ApiClient.setProgressListener(new CodeDrawingProgressCallback(this));
    }

    @Override
    protected boolean handleSavedState(Bundle savedInstanceState) {
        return super.handleSavedState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void bindFileInfo() {
        // This screen shares its layout with the daily drawing screen; the shake hint and size row
        // have no use here, so they are hidden.
        shake.setVisibility(View.GONE);
        fileSize.setVisibility(View.GONE);
        fileName.setText(dwgName);
        setDownloadState(true);
    }

    @Override
    @OnClick({R.id.download, R.id.open_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download:
                startDownload();
                break;
            case R.id.open_picture:
                openDrawing();
                break;
        }
    }

    private void openDrawing() {
        FileUtils.openDrawing(this, new Drawing(new File(PathConstants.DWG_DIR, dwgName)));
    }

    private void startDownload() {
        // Switching to the progress state first hides the download button, so no second tap can
        // enqueue a duplicate call while this one runs.
        showDownloadingState();
        ApiClient.getInstance().downloadDrawing(dwgCode)
                .enqueue(new CodeDrawingDownloadCallback(this));
    }

    void setDownloadState(boolean enable) {
        download.setEnabled(enable);
        download.setVisibility(View.VISIBLE);
        openPicture.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showDownloadingState() {
        download.setVisibility(View.GONE);
        openPicture.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showOpenState() {
        download.setVisibility(View.GONE);
        openPicture.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        ApiClient.setProgressListener(null);
        super.onDestroy();
    }
}
