/*
 * Reloads its fragment's list on a file_update broadcast whose type extra equals the fragment's
 * fileType, so one broadcast refreshes only the matching list and other types are ignored.
 */
package com.melreza.minicad.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FileUpdateReceiver extends BroadcastReceiver {
    final FileListFragment fragment;

    FileUpdateReceiver(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.melreza.minicad.action.file_update")) {
          final  String fileType = intent.getStringExtra("type");
            if (fragment.fileType.equals(fileType)) {
                fragment.refreshList();
            }
        }
    }
}
