/*
 * Handles taps on drawing rows and their buttons in the file list. A row tap tries to open the
 * drawing and, if that fails, offers to drop the entry through DeleteMissingListener. The child
 * buttons share the file, toggle the collect flag, ask for deletion through a one-checkbox dialog
 * wired to DeleteChoiceListener and DeleteConfirmListener, or open RenameActivity. A collect
 * change is saved to the database and announced by file_update broadcasts, so the other list types
 * can reload through FileUpdateReceiver.
 */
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

class DrawingItemClickListener extends com.syrerix.adapter.helper.base.listener.ItemChildClickListener {
    final FileListFragment fragment;

    DrawingItemClickListener(FileListFragment fileListFragment) {
        this.fragment = fileListFragment;
    }

    @Override
    public void onItemClick(com.syrerix.adapter.helper.base.ItemAdapter itemAdapter, View view, int i) {
        Drawing drawing = (Drawing) adapter.getItem(i);
        // A false result from openDrawing brings up the not-found prompt; its delete button gets
        // the drawing and position i, so exactly that row can be removed.
        if (!FileUtils.openDrawing(fragment.getActivity(), drawing)) {
            new android.support.v7.app.AlertDialog.Builder(fragment.getActivity())
                    .setMessage(R.string.tip_dwg_not_found)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.file_delete, new DeleteMissingListener(this, drawing, i))
                    .show();
        }
    }

    @Override
    public void performChildClick(com.syrerix.adapter.helper.base.ItemAdapter itemAdapter, View view, int i) {
        Drawing drawing = (Drawing) itemAdapter.getItem(i);
        switch (view.getId()) {
            case R.id.share:
                FileShareUtils.share(fragment.getActivity(), new File(drawing.getPath()));
                break;
            case R.id.collect:
                // Flips the collect flag, saves it, then mirrors it in the button's selected
                // state.
                drawing.setCollect(!drawing.getCollect());
                DatabaseManager.getInstance().getDaoSession().getDrawingDao().update(drawing);
                view.setSelected(drawing.getCollect());
                // Each branch notifies the two list types other than the fragment's own; for
                // all_file, collect and recent_open each get a file_update broadcast, and a
                // receiver reloads only when the type matches.
                if (fragment.fileType == "all_file") {
                    Intent intent = new Intent("com.melreza.minicad.action.file_update");
                    intent.putExtra("type", "collect");
                    Intent secondIntent = new Intent("com.melreza.minicad.action.file_update");
                    secondIntent.putExtra("type", "recent_open");
                    fragment.getActivity().sendBroadcast(intent);
                    fragment.getActivity().sendBroadcast(secondIntent);
                } else if (fragment.fileType == "recent_open") {
                    Intent intent = new Intent("com.melreza.minicad.action.file_update");
                    intent.putExtra("type", "collect");
                    Intent secondIntent = new Intent("com.melreza.minicad.action.file_update");
                    secondIntent.putExtra("type", "all_file");
                    fragment.getActivity().sendBroadcast(intent);
                    fragment.getActivity().sendBroadcast(secondIntent);
                } else if (fragment.fileType == "collect") {
                    Intent intent = new Intent("com.melreza.minicad.action.file_update");
                    intent.putExtra("type", "recent_open");
                    Intent secondIntent = new Intent("com.melreza.minicad.action.file_update");
                    secondIntent.putExtra("type", "all_file");
                    fragment.getActivity().sendBroadcast(intent);
                    fragment.getActivity().sendBroadcast(secondIntent);
                }
                break;
            case R.id.delete:
                // A one-slot array, false by default, is shared by the choice and confirm
                // listeners, so the confirm step sees whether the single delete-file option was
                // ticked.
                boolean[] checked = new boolean[]{false};
                new android.support.v7.app.AlertDialog.Builder(fragment.context)
                        .setTitle(R.string.file_delete)
                        .setMultiChoiceItems(new String[]{fragment.getString(R.string.tip_file_delete)}, checked, new DeleteChoiceListener(this, checked))
                        .setPositiveButton(R.string.file_delete, new DeleteConfirmListener(this, checked, drawing, i))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.more:
                // Renaming needs the file, so a missing path shows a toast and stops here.
                if (!new File(drawing.getPath()).exists()) {
                    ToastUtils.show(R.string.tip_dwg_not_found);
                    break;
                }
                Intent renameIntent = new Intent(fragment.context, RenameActivity.class);
                renameIntent.putExtra("path", drawing.getPath());
                // This starts for a result with request code 0, which is delivered back to the
                // fragment.
                fragment.startActivityForResult(renameIntent, 0);
                break;
        }
    }


}
