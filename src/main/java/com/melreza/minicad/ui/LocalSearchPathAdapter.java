/*
 * Adapter for local search results that passes the layout id and list straight to
 * BaseDrawingAdapter. Binding a row fills in only the file's name.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.oda_cad2.R;

import java.io.File;
import java.util.List;

class LocalSearchPathAdapter extends BaseDrawingAdapter<File> {
    final LocalSearchActivity activity;

    /**
     * The raw list must hold only File items, because each row is bound as a File.
     */
    LocalSearchPathAdapter(LocalSearchActivity localSearchActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = localSearchActivity;
    }

    @Override
    protected void convert(DrawingViewHolder drawingViewHolder, File file) {
        // Only R.id.title is touched here. It gets getName(), which is the last path component of
        // the file.
        drawingViewHolder.setText(R.id.title, file.getName());
    }
}
