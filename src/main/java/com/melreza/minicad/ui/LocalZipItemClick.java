/*
 * Handles a tap on an entry in LocalZIPActivity's listing, using the activity's open
 * contentZipReader. A folder is shown in place through showZip. A nested ZIP is extracted under
 * ZIP_DIR and opened in a new LocalZIPActivity. A drawing is extracted into DWG_DIR and opened.
 * Encryption is checked on the whole archive through contentZipReader.isEncrypted, not per entry.
 * Extraction failures are logged and nothing opens.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.ZIPFile;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.DebugLog;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;
import java.io.IOException;

class LocalZipItemClick extends ItemClickListener {
    final LocalZIPActivity activity;

    LocalZipItemClick(LocalZIPActivity localZIPActivity) {
        this.activity = localZIPActivity;
    }

    /**
     * Throws IOException unless file's canonical path equals base's or lies below it. Canonical
     * paths resolve ".." and links, and the separator suffix stops /a/zip from accepting /a/zipx.
     */
    private static void requireInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        if (!path.equals(basePath) && !path.startsWith(basePath + File.separator)) {
            throw new IOException("Entry outside target directory: " + file.getPath());
        }
    }

    @Override
    public void performItemClick(ItemAdapter itemAdapter, View view, int i) {
        ZIPFile zipItem = (ZIPFile) this.activity.adapter.getItem(i);
        Intent intent;
        if (zipItem.isDir) {
            try {
                if (this.activity.contentZipReader.isEncrypted()) {
                    ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
                    return;
                }
            } catch (net.lingala.zip4j.exception.ZipException e) {
                e.printStackTrace();
            }
            this.activity.showZip(zipItem);
        } else if (FileUtils.isZipFile(zipItem.name)) {
            File file = new File(PathConstants.ZIP_DIR);
            if (!file.exists()) {
                file.mkdir();
            }
            // file2 is named after the entry but used as a folder: the entry is extracted inside
            // it, so "a.zip" stored as "x/a.zip" ends up at ZIP_DIR/a.zip/x/a.zip.
            File file2 = new File(file.getAbsolutePath() + "/" + zipItem.name);
            try {
                DebugLog.log(file2.getAbsolutePath() + zipItem.entity.getFileName());
                if (this.activity.contentZipReader.isEncrypted()) {
                    ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
                    return;
                }
                // Both the target folder and the path below it must resolve inside their bases
                // before extractFile runs. A rejection is caught and nothing opens.
                requireInside(file, file2);
                requireInside(file2, new File(file2, zipItem.entity.getFileName()));
                // zip4j's extractFile writes the entry below the given folder at its stored
                // relative path, which is why the intent below joins file2 with getFileName.
                this.activity.contentZipReader.extractFile(zipItem.entity, file2.getAbsolutePath());
                intent = new Intent(this.activity, LocalZIPActivity.class);
                // This path must match where extractFile wrote the entry; otherwise the new screen
                // gets a missing file.
                intent.putExtra("file", file2.getAbsolutePath() + "/" + zipItem.entity.getFileName());
                this.activity.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (FileUtils.isDwgFile(zipItem.name)) {
            try {
                if (this.activity.contentZipReader.isEncrypted()) {
                    ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
                    return;
                }
                File file2 = new File(PathConstants.DWG_DIR, zipItem.name);
                File dwgDir = new File(PathConstants.DWG_DIR);
                requireInside(dwgDir, file2);
                // Both the flat name and the value of entity.getFileName() are checked against DWG_DIR,
                // since either one may be the file that is opened.
                requireInside(dwgDir, new File(PathConstants.DWG_DIR, zipItem.entity.getFileName()));
                // Extraction targets DWG_DIR itself, so an entry stored as "plans/a.dwg" lands at
                // DWG_DIR/plans/a.dwg.
                this.activity.contentZipReader.extractFile(zipItem.entity, PathConstants.DWG_DIR);
                // An entry inside a folder is extracted under its relative path
                if (zipItem.entity.getFileName().indexOf("/") > 0) {
                    FileUtils.openDrawing(this.activity.activityContext, new Drawing(new File(PathConstants.DWG_DIR, zipItem.entity.getFileName())));
                    return;
                }
                FileUtils.openDrawing(this.activity.activityContext, new Drawing(file2));
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }
    }
}
