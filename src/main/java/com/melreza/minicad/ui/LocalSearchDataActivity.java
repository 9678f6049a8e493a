/*
 * Searches for files by name below a starting folder and lists the matches. The folder comes from
 * the "path" extra when it names an existing directory; otherwise external storage is used.
 * Submitting the menu's search view shows a progress dialog and runs SearchFilesTask with the
 * query. searchFiles is a static recursive walk that filters each level with FileNameFilter up to
 * a depth limit. Closing the search view empties the results and reopens the field.
 */
package com.melreza.minicad.ui;

import android.app.ProgressDialog;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.DividerItemDecoration;
import com.oda_cad2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalSearchDataActivity extends ReceiverBaseActivity
        implements SearchView.OnCloseListener, SearchView.OnQueryTextListener{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_search_data;
    }
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    SearchView searchView;
    BaseDrawingAdapter<File> resultAdapter;
    File searchRoot = null;
    //將所有找到的檔案建檔
    public static List<File> searchFiles(File root, String key, int level) {
        if (level <= 0) {
            return Collections.emptyList();
        }
        level--;
        List<File> results = new ArrayList<>();
        //過濾掉和所有找到的檔案
        File[] files = root.listFiles(new FileNameFilter(key));
        if (files == null) {
            return Collections.emptyList();
        }
        for (File f : files) {
            if (f.isFile()) {
                results.add(f);
            } else {
                results.addAll(searchFiles(f, key, level));
            }
        }
        return results;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String path = getIntent().getStringExtra("path");
        if (path != null) {
            searchRoot = new File(path);
            // A missing path or one that is not a directory clears searchRoot, so the fallback
            // below applies.
            if (!searchRoot.isDirectory() || !searchRoot.exists()) {
                searchRoot = null;
            }
        }
        //路径为空则直接搜索整个SD卡
        if (searchRoot == null) {
            searchRoot = Environment.getExternalStorageDirectory();
        }
        //设置列表显示效果，item布局
        resultAdapter = new LocalSearchDataAdapter(this, R.layout.item_localsearch, null);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
        recyclerView.addOnItemTouchListener(new LocalSearchDataItemClick(this));
    }
    //打开文件
    void openDrawing(File file) {
        Drawing drawing = new Drawing(file);
        FileUtils.openDrawing(this, drawing);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.search_view, menu);
        MenuItem item = menu.findItem(R.id.search_view);
        searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getString(R.string.hint_search_key_words));
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(this);
        // Expands the search field while the menu is built, so it is open for typing when the
        // screen appears.
        searchView.onActionViewExpanded();
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onClose() {
        resultAdapter.getData().clear();
        resultAdapter.notifyDataSetChanged();
        searchView.onActionViewExpanded();
        // Returning false lets the SearchView carry out its own close handling after the results
        // are cleared.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        ProgressDialog dialog = new ProgressDialog(activityContext);
        dialog.setMessage(getString(R.string.loading));
        dialog.show();
        // Not cancelable, so the back key cannot dismiss the dialog while the search task runs.
        dialog.setCancelable(false);
        searchView.clearFocus();
        new SearchFilesTask(this, dialog).execute(s);
        // Returning false lets the SearchView perform its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // No work on each keystroke; a search starts only when the query is submitted.
        return false;
    }
}
