package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileTextUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;

class LocalSearchOpenListener extends ItemClickListener {
    final LocalSearchActivity activity;

    LocalSearchOpenListener(LocalSearchActivity localSearchActivity) {
        this.activity = localSearchActivity;
    }

    @Override
    public void performItemClick(ItemAdapter itemAdapter, View view, int i) {
        File file = (File) this.activity.listAdapter.getItem(i);
        if (file.isDirectory()) {
            this.activity.showDirectory(file);
            // This runs after showDirectory, so the head adapter's list already includes the new
            // folder. The argument is its last index: a size of 3 gives 2.
            this.activity.headRecycleView.scrollToPosition(this.activity.headAdapter.getData().size() - 1);
        } else if (FileUtils.isRarFile(file.getName())) {
            try {
                // The archive is opened only to read the isEncrypted check. A failure to open is
                // caught and logged, and nothing is launched.
                com.github.junrar.Archive rar = new com.github.junrar.Archive(file);
                if (FileTextUtils.isEncrypted(rar.nextFileHeader())) {
                    ToastUtils.show(this.activity.getResources().getString(R.string.encrypted));
                    return;
                }
                Intent intent = new Intent(this.activity, LocalRARActivity.class);
                intent.putExtra("file", file.getAbsolutePath());
                this.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (FileUtils.isZipFile(file.getName())) {
            // Zip files go straight to LocalZIPActivity with no encryption check at this point.
            Intent zipIntent = new Intent(this.activity, LocalZIPActivity.class);
            zipIntent.putExtra("file", file.getAbsolutePath());
            this.activity.startActivity(zipIntent);
        } else if (FileUtils.isDwgFile(file.getName())) {
            FileUtils.openDrawing(this.activity.activityContext, new Drawing(file));
        }
    }
}
