/*
 * Carries out a confirmed deletion: it collapses expanded rows, deletes the file only when the
 * dialog's first checkbox is ticked, then drops the database record and the list row.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.DatabaseManager;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DrawingItemClickListener owner;
    final boolean[] checked;
    final Drawing drawing;
    final int position;

    DeleteConfirmListener(DrawingItemClickListener owner, boolean[] checked, Drawing drawing, int position) {
        this.owner = owner;
        this.checked = checked;
        this.drawing = drawing;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.adapter.resetExpand();
        // With the box unticked, the file stays on disk, but its record and its row are still
        // removed.
        if (checked[0]) {
            new File(drawing.getPath()).delete();
        }
        DatabaseManager.getInstance().getDaoSession().delete(drawing);
        owner.fragment.adapter.remove(position);
    }
}
