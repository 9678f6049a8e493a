/*
 * Writes each checkbox toggle of the delete dialog into an array it shares with
 * DeleteConfirmListener, which reads that array once the deletion is confirmed.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class DeleteChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final DrawingItemClickListener owner;
    final boolean[] checked;

    DeleteChoiceListener(DrawingItemClickListener owner, boolean[] checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        checked[which] = isChecked;
    }
}
