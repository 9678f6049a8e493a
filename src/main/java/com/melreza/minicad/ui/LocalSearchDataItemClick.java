/*
 * Handles a tap on a search result in LocalSearchDataActivity. RAR archives open in
 * LocalRARActivity unless they are encrypted. ZIP archives open in LocalZIPActivity without any
 * encryption check. Drawings go to the activity's own openDrawing. Each launched screen gets the
 * absolute path in the "file" extra.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;
import com.melreza.minicad.utils.FileTextUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;

class LocalSearchDataItemClick extends ItemClickListener {
    final LocalSearchDataActivity activity;

    LocalSearchDataItemClick(LocalSearchDataActivity localSearchDataActivity) {
        this.activity = localSearchDataActivity;
    }

    @Override
    public void performItemClick(ItemAdapter itemAdapter, View view, int i) {
        // Results are read from the activity's resultAdapter, which SearchFilesTask fills.
        File file = (File) this.activity.resultAdapter.getItem(i);
        Intent intent;
        if (FileUtils.isRarFile(file.getName())) {
            try {
                // The archive is opened only for the isEncrypted check. Any exception is logged and no
                // screen opens.
                com.github.junrar.Archive rar = new com.github.junrar.Archive(file);
                if (FileTextUtils.isEncrypted(rar.nextFileHeader())) {
                    ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
                    return;
                }
                intent = new Intent(this.activity, LocalRARActivity.class);
                intent.putExtra("file", file.getAbsolutePath());
                this.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (FileUtils.isZipFile(file.getName())) {
            intent = new Intent(this.activity, LocalZIPActivity.class);
            intent.putExtra("file", file.getAbsolutePath());
            this.activity.startActivity(intent);
        } else if (FileUtils.isDwgFile(file.getName())) {
            this.activity.openDrawing(file);
        }
    }
}
