package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.utils.FileShareUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;

/**
 * Row clicks for the drawing list: a row tap opens the drawing, and child views handle share,
 * favourite, delete and rename.
 */
class DrawingItemClickListener extends com.a.a.a.a.b.a_2 {
    final FileListFragment fragment;

    DrawingItemClickListener(FileListFragment fileListFragment) {
        this.fragment = fileListFragment;
    }

    @Override
    public void b(com.a.a.a.a.a_2 itemAdapter, View view, int i) {
        Drawing drawing = (Drawing) b.g(i);
        // When openDrawing returns false, the dialog offers deleting the database record only; the
        // file itself is not deleted.
        if (!FileUtils.openDrawing(fragment.c(), drawing)) {
            new android.support.v7.a.o.a_2(fragment.c())
                    .b(R.string.tip_dwg_not_found)
                    .b(R.string.cancel, null)
                    .a(R.string.file_delete, new DeleteMissingListener(this, drawing, i))
                    .c();
        }
    }

    @Override
    public void a(com.a.a.a.a.a_2 itemAdapter, View view, int i) {
        Drawing drawing = (Drawing) itemAdapter.g(i);
        switch (view.getId()) {
            case R.id.share:
                FileShareUtils.share(fragment.c(), new File(drawing.getPath()));
                break;
            case R.id.collect:
                // Flips the favourite flag, stores it, then mirrors it on the button's selected
                // state.
                drawing.setCollect(!drawing.getCollect());
                DatabaseManager.getInstance().getDatabase().getDrawingDao().update(drawing);
                view.setSelected(drawing.getCollect());
                // The other two lists are told to reload so the change shows there too. The
                // current list gets no broadcast, and any other fileType sends nothing.
                if (fragment.fileType == "all_file") {
                    Intent intent = new Intent("com.melreza.minicad.action.file_update");
                    intent.putExtra("type", "collect");
                    Intent secondIntent = new Intent("com.melreza.minicad.action.file_update");
                    secondIntent.putExtra("type", "recent_open");
                    fragment.c().sendBroadcast(intent);
                    fragment.c().sendBroadcast(secondIntent);
                } else if (fragment.fileType == "recent_open") {
                    Intent intent = new Intent("com.melreza.minicad.action.file_update");
                    intent.putExtra("type", "collect");
                    Intent secondIntent = new Intent("com.melreza.minicad.action.file_update");
                    secondIntent.putExtra("type", "all_file");
                    fragment.c().sendBroadcast(intent);
                    fragment.c().sendBroadcast(secondIntent);
                } else if (fragment.fileType == "collect") {
                    Intent intent = new Intent("com.melreza.minicad.action.file_update");
                    intent.putExtra("type", "recent_open");
                    Intent secondIntent = new Intent("com.melreza.minicad.action.file_update");
                    secondIntent.putExtra("type", "all_file");
                    fragment.c().sendBroadcast(intent);
                    fragment.c().sendBroadcast(secondIntent);
                }
                break;
            case R.id.delete:
                // One-slot array shared by the choice listener, which writes it, and the confirm
                // listener, which reads it. It starts false, so the file is kept unless ticked.
                boolean[] checked = new boolean[]{false};
                new android.support.v7.a.o.a_2(fragment.context)
                        .a(R.string.file_delete)
                        .a(new String[]{fragment.getString(R.string.tip_file_delete)}, checked, new DeleteChoiceListener(this, checked))
                        .a(R.string.file_delete, new DeleteConfirmListener(this, checked, drawing, i))
                        .b(R.string.cancel, null)
                        .c();
                break;
            case R.id.more:
                // A missing file gets a toast instead of opening RenameActivity.
                if (!new File(drawing.getPath()).exists()) {
                    ToastUtils.show(R.string.tip_dwg_not_found);
                    break;
                }
                Intent renameIntent = new Intent(fragment.context, RenameActivity.class);
                renameIntent.putExtra("path", drawing.getPath());
                fragment.startActivityForResult(renameIntent, 0);
                break;
        }
    }


}
