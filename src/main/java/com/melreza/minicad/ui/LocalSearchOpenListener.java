package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.a.a.a.a.a_2;
import com.syrerix.adapter.helper.base.listener.b_2;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileTextUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;

class LocalSearchOpenListener extends b_2 {
    final LocalSearchActivity activity;

    LocalSearchOpenListener(LocalSearchActivity localSearchActivity) {
        this.activity = localSearchActivity;
    }

    @Override
    public void a(a_2 itemAdapter, View view, int i) {
        File file = (File) this.activity.fileAdapter.g(i);
        if (file.isDirectory()) {
            LocalSearchActivity.openFolder(this.activity, file);
            // This runs after openFolder, so the head adapter's list already includes the new
            // folder. The argument is its last index: a size of 3 gives 2.
            this.activity.headRecycleView.a(this.activity.headAdapter.i().size() - 1);
        } else if (FileUtils.isRarFile(file.getName())) {
            try {
                // The archive is opened only to read the isReady check. A failure to open is
                // caught and logged, and nothing is launched.
                a.a.a.a_2 rar = new a.a.a.a_2(file);
                if (FileTextUtils.isReady(rar.c())) {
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
            Intent intent2 = new Intent(this.activity, LocalZIPActivity.class);
            intent2.putExtra("file", file.getAbsolutePath());
            this.activity.startActivity(intent2);
        } else if (FileUtils.isDwgFile(file.getName())) {
            FileUtils.openDrawing(this.activity.activityContext, new Drawing(file));
        }
    }
}
