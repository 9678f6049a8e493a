/*
 * Binds files in LocalSearchActivity's list to rows. Directories get the folder icon, RAR and ZIP
 * archives get their own icons, and every other file gets the drawing icon. The file name is
 * always the title.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.io.File;
import java.util.List;

class LocalSearchIconAdapter extends BaseDrawingAdapter<File> {
    final LocalSearchActivity activity;

    LocalSearchIconAdapter(LocalSearchActivity localSearchActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = localSearchActivity;
    }

    @Override
    protected void convert(DrawingViewHolder drawingViewHolder, File file) {
        // Directory status is tested before any name check, so a folder named like an archive
        // still shows the folder icon.
        if (file.isDirectory()) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.filelist_folderimage);
        } else if (FileUtils.isRarFile(file.getName())) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_rar);
        } else if (FileUtils.isZipFile(file.getName())) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_zip);
        } else {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_drawing);
        }
        drawingViewHolder.setText(R.id.title, file.getName());
    }
}
