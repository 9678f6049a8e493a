/*
 * Scans storage in the background: each file found becomes a Drawing, the list is synced into the
 * database, and then the fragment rereads its list from there.
 */
package com.melreza.minicad.ui;

import android.os.AsyncTask;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadDrawingsTask extends AsyncTask<String, Object, Object> {
    final FileListFragment fragment;

    LoadDrawingsTask(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(String[] params) {
        return loadDrawings(params);
    }

    protected List<File> loadDrawings(String... path) {
        List<File> files = FileUtils.listStorageFiles();
        List<Drawing> drawings = new ArrayList<>();
        for (File file : files) {
            drawings.add(new Drawing(file));
        }

        //↓↓↓↓↓↓↓ initialize database ↓↓↓↓↓↓↓
        FileUtils.syncDrawings(drawings);

        //↓↓↓↓↓↓↓ read database ↓↓↓↓↓↓↓
        fragment.refreshList();

        // The result is always null, because the work is done by the database sync and the
        // refresh, not by a returned value.
        return null;
    }
}
