/*
 * Binds each ZIPFile entry in LocalZIPActivity's list to a row. The icon is chosen from the
 * entry's name extension or, failing that, its directory flag, and the name is shown as the title.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.pojo.ZIPFile;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.util.List;

class LocalZipAdapter extends BaseDrawingAdapter<ZIPFile> {
    final LocalZIPActivity activity;

    LocalZipAdapter(LocalZIPActivity localZIPActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = localZIPActivity;
    }

    @Override
    protected void convert(DrawingViewHolder drawingViewHolder, ZIPFile zipItem) {
        // Name checks come before isDir, so a folder named like an archive or a drawing gets that
        // icon. An entry matching no branch has nothing set on its holder.
        if (FileUtils.isRarFile(zipItem.name)) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_rar);
            drawingViewHolder.setText(R.id.title, zipItem.name);
        } else if (FileUtils.isZipFile(zipItem.name)) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_zip);
            drawingViewHolder.setText(R.id.title, zipItem.name);
        } else if (FileUtils.isDwgFile(zipItem.name)) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_drawing);
            drawingViewHolder.setText(R.id.title, zipItem.name);
        } else if (zipItem.isDir) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.filelist_folderimage);
            drawingViewHolder.setText(R.id.title, zipItem.name);
        }
    }
}
