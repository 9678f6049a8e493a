/*
 * Binds each RARArchive entry in LocalRARActivity's list to a row. The icon is chosen from the
 * entry's name extension or its directory flag, and the name is always shown as the title.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.pojo.RARArchive;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.util.List;

class LocalRarAdapter extends BaseDrawingAdapter<RARArchive> {
    final LocalRARActivity activity;

    LocalRarAdapter(LocalRARActivity localRARActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = localRARActivity;
    }

    @Override
    protected void convert(DrawingViewHolder drawingViewHolder, RARArchive archive) {
        // Name checks run before isDir, so a folder named like an archive or a drawing gets that
        // icon. An entry that matches no branch has nothing set on its holder.
        if (FileUtils.isRarFile(archive.name)) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_rar);
            drawingViewHolder.setText(R.id.title, archive.name);
        } else if (FileUtils.isZipFile(archive.name)) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_zip);
            drawingViewHolder.setText(R.id.title, archive.name);
        } else if (FileUtils.isDwgFile(archive.name)) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_drawing);
            drawingViewHolder.setText(R.id.title, archive.name);
        } else if (archive.isDir) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.filelist_folderimage);
            drawingViewHolder.setText(R.id.title, archive.name);
        }
    }
}
