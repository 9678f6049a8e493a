/*
 * Binds search-result files in LocalSearchDataActivity's list to rows. It picks an icon by
 * file-name extension, testing RAR, then drawing, then ZIP, and shows the file name as the title.
 * Anything matching none of these gets the folder icon.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.io.File;
import java.util.List;

class LocalSearchDataAdapter extends BaseDrawingAdapter<File> {
    final LocalSearchDataActivity activity;

    LocalSearchDataAdapter(LocalSearchDataActivity localSearchDataActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = localSearchDataActivity;
    }

    @Override
    protected void convert(DrawingViewHolder drawingViewHolder, File file) {
        if (FileUtils.isRarFile(file.getName())) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_rar);
        } else if (FileUtils.isDwgFile(file.getName())) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_drawing);
        } else if (FileUtils.isZipFile(file.getName())) {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.bg_zip);
        } else {
            drawingViewHolder.setImageResource(R.id.icon, R.drawable.filelist_folderimage);
        }
        drawingViewHolder.setText(R.id.title, file.getName());
    }
}
