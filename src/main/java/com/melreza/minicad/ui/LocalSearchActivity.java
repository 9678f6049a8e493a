/*
 * Browses the device file system below /mnt, listing only entries accepted by
 * FileUtils.dwgZipRarFilter, sorted with FileNameComparator. A horizontal row shows the path from
 * /mnt down to the current folder. showDirectory is the only place that sets the folder and
 * refreshes both lists. initView starts at /mnt/sdcard when it is a directory, otherwise at /mnt.
 * The search menu item opens LocalSearchDataActivity with the current folder as its "path" extra.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.DividerItemDecoration;
import com.oda_cad2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalSearchActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    //文件列表展示
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    //路径切换
    @BindView(R.id.head_recycle_view)
    public RecyclerView headRecycleView;

    //此处声明文件系统的最顶层目录
    private final static File rootDir = new File("/mnt");
    //当前目录
    private File currentDir;

    //文件展示
    BaseDrawingAdapter<File> listAdapter;
    //路径展示
    BaseDrawingAdapter<File> headAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_search;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        //toolbar设置返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //文件路径的布局以及点击事件
        headAdapter = new LocalSearchPathAdapter(this, R.layout.item_localsearch_fxhorizontal_scrollview, null);
        headRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headRecycleView.setAdapter(headAdapter);
        headRecycleView.addOnItemTouchListener(new LocalSearchPathClick(this));
        //文件展示列表布局以及支持的文件类型
        listAdapter = new LocalSearchIconAdapter(this, R.layout.item_localsearch, null);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        recyclerView.addOnItemTouchListener(new LocalSearchOpenListener(this));
        //起始路径默认SD卡目录
        File sdcard = new File("/mnt/sdcard");
        if (sdcard.exists() && sdcard.isDirectory()) {
            showDirectory(sdcard);
        } else {
            showDirectory(rootDir);
        }
    }

    //点击某个文件夹的展示函数
    void showDirectory(File dir) {
        currentDir = dir;
        //从当前路径下获取支持的文件列表对象
        File[] files = currentDir.listFiles(FileUtils.dwgZipRarFilter);
        // listFiles returns null when the folder cannot be listed; an empty array then leaves the
        // list empty instead of failing.
        if (files == null) {
            files = new File[]{};
        }
        //先将array类变为list类
        List<File> fileList = Arrays.asList(files);
        //排序
        Collections.sort(fileList, new FileNameComparator(this));
        // The adapter's own list is cleared and refilled rather than replaced, so getData has to
        // return a modifiable list.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(fileList);
        //通知更新
        listAdapter.notifyDataSetChanged();
        refreshHeadPath();
    }
    //点击返回按钮的处理，首先判断是否在根文件夹 /mnt
    @Override
    public void onBackPressed() {
        // Each press moves up one level, for example /mnt/sdcard/plans to /mnt/sdcard to /mnt; a
        // press at /mnt leaves the activity.
        if (!currentDir.equals(rootDir)) {
            currentDir = currentDir.getParentFile();
            showDirectory(currentDir);
        } else {
            super.onBackPressed();
        }
    }
    //刷新头部路径的展示
    private void refreshHeadPath() {
        List<File> paths = new ArrayList<>();
        File file = currentDir;
        do {
            // Inserting at index 0 puts ancestors first: /mnt/sdcard/plans yields [/mnt,
            // /mnt/sdcard, /mnt/sdcard/plans].
            paths.add(0, file);
            // The walk stops at /mnt, or at the file system root when the current folder is not
            // under /mnt.
            if (file.equals(rootDir)) {
                break;
            }
            file = file.getParentFile();
        } while (file != null);

        headAdapter.getData().clear();
        headAdapter.getData().addAll(paths);
        headAdapter.notifyDataSetChanged();
    }
    //点击item的时候的操作
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.search:
                Intent intent = new Intent(this, LocalSearchDataActivity.class);
                // After refreshHeadPath the last element is currentDir. When the list is empty, no
                // extra is sent, and the search activity falls back to external storage.
                List<File> paths = headAdapter.getData();
                if (!paths.isEmpty()) {
                    intent.putExtra("path", paths.get(paths.size() - 1).getAbsolutePath());
                }
                startActivity(intent);
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
