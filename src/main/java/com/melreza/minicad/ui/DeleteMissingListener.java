/*
 * Removes a drawing that could not be opened: on the dialog's delete button it deletes the
 * database record, then the adapter row at the saved position, and leaves the disk untouched.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.DatabaseManager;

class DeleteMissingListener implements DialogInterface.OnClickListener {
    final DrawingItemClickListener owner;
    final Drawing drawing;
    final int position;

    DeleteMissingListener(DrawingItemClickListener owner, Drawing drawing, int position) {
        this.owner = owner;
        this.drawing = drawing;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatabaseManager.getInstance().getDaoSession().delete(drawing);
        owner.adapter.remove(position);
    }
}
