/*
 * Runs a file search off the main thread for LocalSearchDataActivity. It then replaces the result
 * list with the matches, shows a snackbar when nothing was found, and closes the progress dialog.
 */
package com.melreza.minicad.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;

import com.oda_cad2.R;

import java.io.File;
import java.util.List;

class SearchFilesTask extends AsyncTask<String, Void, List<File>> {
    final LocalSearchDataActivity activity;
    final ProgressDialog dialog;

    SearchFilesTask(LocalSearchDataActivity localSearchDataActivity, ProgressDialog progressDialog) {
        this.activity = localSearchDataActivity;
        this.dialog = progressDialog;
    }

    @Override
    protected List<File> doInBackground(String... strArr) {
        // Only the first string argument is used as the search term. The value 10 is passed
        // through unchanged as searchFiles' third argument.
        return LocalSearchDataActivity.searchFiles(this.activity.searchRoot, strArr[0], 10);
    }

    @Override
    protected void onPostExecute(List<File> list) {
        // onPostExecute runs on the main thread. Clearing first makes each search replace the old
        // results instead of appending to them.
        this.activity.resultAdapter.getData().clear();
        this.activity.resultAdapter.getData().addAll(list);
        this.activity.resultAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(this.activity.recyclerView, R.string.tip_no_file_found, 0).show();
        }
        this.dialog.dismiss();
    }
}
