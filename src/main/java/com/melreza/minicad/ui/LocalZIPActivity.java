/*
 * Lists the DWG files, nested ZIP files and folders inside a ZIP archive and moves through its
 * folder tree using zip4j. initView takes the path from the "file" extra or the intent's data URI,
 * sets up the list and calls loadZip. loadZip checks the archive with a GBK reader and picks the
 * name charset from the first entry with detectCharset. It then reads each header with a second
 * reader in that charset into a ZIPFile tree rooted at rootZip. showZip changes the listed level
 * and title, and back returns to the parent until the root is shown.
 */
package com.melreza.minicad.ui;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.BindView;

import com.melreza.minicad.pojo.ZIPFile;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.utils.FileTextUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.DividerItemDecoration;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;
import java.util.List;

public class LocalZIPActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private String filePath;
    private String fileName;
    private File file;
    /**
     * Level currently listed; null when loading produced no tree.
     */
    private ZIPFile zipFile;
    /**
     * Whole tree; the root is recognised by comparing its children with those of the shown level.
     */
    private ZIPFile rootZip;
    private net.lingala.zip4j.core.ZipFile zipReader;
    /**
     * Reader opened with the detected charset; every listed entry header comes from it.
     */
    net.lingala.zip4j.core.ZipFile contentZipReader;

    BaseDrawingAdapter<ZIPFile> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_zip;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        filePath = getIntent().getStringExtra("file");
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
            fileName = file.getName();
            getSupportActionBar().setTitle(fileName);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                filePath = DwgActivity.getPathFromUri(this, uri);
                file = new File(filePath);
                fileName = file.getName();
                getSupportActionBar().setTitle(fileName);
            }
        }

        adapter = new LocalZipAdapter(this, R.layout.item_localsearch, null);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new LocalZipItemClick(this));

        loadZip();
    }

    private void loadZip() {
        try {
            zipReader = new net.lingala.zip4j.core.ZipFile(file);
            // This reader, set to GBK, is used for the isValidZipFile() check and for reading the first entry
            // name. A second reader opened with the detected charset supplies the listed entries.
            zipReader.setFileNameCharset("GBK");
            if (!zipReader.isValidZipFile()) {
                ToastUtils.show(getResources().getString(R.string.file_error));
            } else if (!TextUtils.isEmpty(detectCharset(zipReader))) {
                contentZipReader = new net.lingala.zip4j.core.ZipFile(file);
                contentZipReader.setFileNameCharset(detectCharset(zipReader));
                rootZip = new ZIPFile();
                for (int i = 0; i < contentZipReader.getFileHeaders().size(); i++) {
                    net.lingala.zip4j.model.FileHeader zipEntry = (net.lingala.zip4j.model.FileHeader) contentZipReader.getFileHeaders().get(i);
                    // Keeps DWG files, ZIP files and entries for which isDirectory() is true; names are
                    // trimmed before they are added.
                    if (FileUtils.isDwgFile(zipEntry.getFileName()) || FileUtils.isZipFile(zipEntry.getFileName()) || zipEntry.isDirectory() ) {
                        rootZip.addFile(zipEntry.getFileName().trim(), zipEntry);
                    }
                }
                zipFile = rootZip;
                // The root level is shown first; later levels are shown through showZip.
                adapter.setNewData(zipFile.chirldren);
            }
        } catch (Exception e) {
            ToastUtils.show(getResources().getString(R.string.file_error));
            e.printStackTrace();
        }
    }

    // Picks the charset of the entry names from the first entry, "" when the archive is empty
    private String detectCharset(net.lingala.zip4j.core.ZipFile archive) {
        try {
            List<net.lingala.zip4j.model.FileHeader> fileHeaders = archive.getFileHeaders();
            String encode = "";
            if (fileHeaders.size() > 0) {
                net.lingala.zip4j.model.FileHeader header = fileHeaders.get(0);
                // The first entry decides for the whole archive. If hasSpecialChars flags its
                // GBK-decoded name, every name is reread as UTF-8; otherwise GBK is kept.
                if (FileTextUtils.hasSpecialChars(header.getFileName())) {
                    encode = "UTF-8";
                } else {
                    encode = "GBK";
                }
            }

            return encode;
        } catch (net.lingala.zip4j.exception.ZipException e) {
            // A failure to read the headers returns "", which makes loadZip list nothing.
            e.printStackTrace();
        }
        return "";
    }

    void showZip(ZIPFile zipFile) {
        this.zipFile = zipFile;
        // At the root the title is the archive's file name; at any other level it is that level's
        // name.
        if (!zipFile.chirldren.equals(rootZip.chirldren)) {
            getSupportActionBar().setTitle(zipFile.name);
        } else {
            getSupportActionBar().setTitle(fileName);
        }
        adapter.setNewData(zipFile.chirldren);
    }

    @Override
    public void onBackPressed() {
        try {
            // If loading failed, zipFile or rootZip is null; the NullPointerException is caught
            // and back leaves the activity.
            if (!zipFile.chirldren.equals(rootZip.chirldren)) {
                zipFile = zipFile.getParentZIP();
                showZip(zipFile);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is one case, so no break is needed; every menu item is reported as
                // consumed.
                onBackPressed();
        }
        return true;
    }
}
