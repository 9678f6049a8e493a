/*
 * Handles a tap on an entry in LocalRARActivity's listing. A folder is shown in place through
 * showArchive. A drawing is extracted from rarReader into DWG_DIR and opened. A nested RAR is
 * extracted into RAR_DIR and opened in a new LocalRARActivity. Entries that FileTextUtils reports
 * as encrypted only show a toast, and extraction failures are only logged.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.RARArchive;
import com.melreza.minicad.utils.FileTextUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.widget.ToastUtils;
import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;
import com.oda_cad2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class LocalRarItemClick extends ItemClickListener {
    final LocalRARActivity activity;

    LocalRarItemClick(LocalRARActivity localRARActivity) {
        this.activity = localRARActivity;
    }

    /**
     * Throws IOException unless file's canonical path equals base's or lies below it. Canonical
     * paths resolve ".." segments and symbolic links, so an entry named "../x.dwg" is refused.
     */
    private static void requireInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        // Appending the separator keeps a sibling that shares a prefix from passing: with base
        // /a/dwg, /a/dwg/x is accepted but /a/dwgx is rejected.
        if (!path.equals(basePath) && !path.startsWith(basePath + File.separator)) {
            throw new IOException("Entry outside target directory: " + file.getPath());
        }
    }

    @Override
    public void performItemClick(ItemAdapter itemAdapter, View view, int i) {
        Intent intent;
        RARArchive archive = (RARArchive) this.activity.adapter.getItem(i);
        if (archive.isDir) {
            // When isEncrypted is true for the entry, only the encrypted toast is shown.
            if (FileTextUtils.isEncrypted(archive.entity)) {
                ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
            } else {
                this.activity.showArchive(archive);
            }
        } else if (FileUtils.isDwgFile(archive.name)) {
            if (FileTextUtils.isEncrypted(archive.entity)) {
                ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
            } else {
                try {
                    File target = new File(PathConstants.DWG_DIR, archive.name);
                    // The check runs before uniqueFile and before any stream is opened, so a
                    // rejected name writes nothing.
                    requireInside(new File(PathConstants.DWG_DIR), target);
                    File uniqueFile = FileUtils.uniqueFile(target);
                    // try-with-resources closes the stream, even when extractFile throws, so
                    // openDrawing only sees a closed file.
                    try (FileOutputStream out = new FileOutputStream(uniqueFile)) {
                        this.activity.rarReader.extractFile(archive.entity, out);
                    }
                    FileUtils.openDrawing(this.activity, new Drawing(uniqueFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (FileUtils.isRarFile(archive.name)) {
            if (FileTextUtils.isEncrypted(archive.entity)) {
                ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
                return;
            }
            File file = new File(PathConstants.RAR_DIR);
            // mkdir creates only the last path level. If a parent is missing, opening the stream
            // below fails, and that failure is caught and logged.
            if (!file.exists()) {
                file.mkdir();
            }
            // Unlike the drawing branch, no unique name is chosen, so a file already at this path
            // is overwritten by the FileOutputStream.
            File file2 = new File(file.getAbsolutePath() + "/" + archive.name);
            try {
                requireInside(file, file2);
                try (FileOutputStream out = new FileOutputStream(file2)) {
                    this.activity.rarReader.extractFile(archive.entity, out);
                }
                intent = new Intent(this.activity, LocalRARActivity.class);
                intent.putExtra("file", file2.getAbsolutePath());
                this.activity.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
