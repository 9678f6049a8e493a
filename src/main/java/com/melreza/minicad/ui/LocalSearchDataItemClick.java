package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.a.a.a.a.a_2;
import com.syrerix.adapter.helper.base.listener.b_2;
import com.melreza.minicad.utils.FileTextUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;

class LocalSearchDataItemClick extends b_2 {
    final LocalSearchDataActivity activity;

    LocalSearchDataItemClick(LocalSearchDataActivity localSearchDataActivity) {
        this.activity = localSearchDataActivity;
    }

    @Override
    public void a(a_2 itemAdapter, View view, int i) {
        File file = (File) this.activity.adapter.g(i);
        Intent intent;
        // Only rar, zip and drawing names act. Tapping a directory or any other file does nothing.
        if (FileUtils.isRarFile(file.getName())) {
            try {
                // The archive is opened only for the isReady check. Any exception is logged and no
                // screen opens.
                a.a.a.a_2 rar = new a.a.a.a_2(file);
                if (FileTextUtils.isReady(rar.c())) {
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
            // Drawings go through the activity's openDrawing helper rather than FileUtils
            // directly.
            LocalSearchDataActivity.openDrawing(this.activity, file);
        }
    }
}
