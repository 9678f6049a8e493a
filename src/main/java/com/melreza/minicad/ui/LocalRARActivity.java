/*
 * Lists the DWG files, nested RAR files and folders inside a RAR archive and moves through its
 * folder tree. initView takes the archive path from the "file" extra or, failing that, from the
 * intent's data URI. It then sets up the list and calls loadArchive, which reads each entry header
 * with junrar into a RARArchive tree held in rootArchive. showArchive replaces the listed level
 * and the title. Back returns to the parent level until the root is shown. The junrar reader stays
 * open while the activity lives and is closed in onDestroy.
 */
package com.melreza.minicad.ui;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.BindView;

import com.melreza.minicad.pojo.RARArchive;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.DividerItemDecoration;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;
import java.io.IOException;

public class LocalRARActivity extends ReceiverBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private String filePath;
    private String fileName;
    /**
     * Stays null when there is neither an extra nor a data URI, and loadArchive is still called
     * with it.
     */
    private File file;
    /**
     * Whole tree built by loadArchive; the root level is recognised by comparing its children with
     * those of the level being shown.
     */
    private RARArchive rootArchive;
    /**
     * Level currently listed; null if loading failed before the tree was assigned.
     */
    private RARArchive currentArchive;
    /**
     * Opened in loadArchive and kept open until onDestroy closes it.
     */
    com.github.junrar.Archive rarReader;

    BaseDrawingAdapter<RARArchive> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_zip;
    }

    @Override
    protected void initView() {
        DeviceUtils.init(getApplication());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //接收传过来的路径
        filePath = getIntent().getStringExtra("file");
        // TextUtils.isEmpty treats both null and "" as missing, so either case falls through to
        // the data URI.
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
            fileName = file.getName();
            getSupportActionBar().setTitle(fileName);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                filePath = DwgActivity.getPathFromUri(this, uri);
                file = new File(filePath);
                fileName = file.getName();
                getSupportActionBar().setTitle(fileName);
            }
        }

        //配置adapter
        adapter = new LocalRarAdapter(this, R.layout.item_localsearch, null);
        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置展示列表
        recyclerView.setAdapter(adapter);
        //设置item的点击事件
        recyclerView.addOnItemTouchListener(new LocalRarItemClick(this));
        //导入资料
        loadArchive(file);

    }
    //导入rar文档资料
    private void loadArchive(File file) {
        try {
            //先读取rar文件
            rarReader = new com.github.junrar.Archive(file);
            //在读取rar文件中的一个文件
            com.github.junrar.rarfile.FileHeader fileHeader = rarReader.nextFileHeader();
            rootArchive = new RARArchive();
            while (fileHeader != null) {
                String fileName;
                // Headers flagged as Unicode carry a wide name; otherwise the plain name is used.
                // Both are trimmed.
                if (fileHeader.isUnicode()) {
                    fileName = fileHeader.getFileNameW().trim();
                } else {
                    fileName = fileHeader.getFileNameString().trim();
                }
                // The regex matches one backslash, so "plans\sub\a.dwg" becomes "plans/sub/a.dwg"
                // before it goes to addFile.
                fileName = fileName.replaceAll("\\\\","/");

                // Only DWG files, RAR files and entries for which isDirectory() is true are added; all other
                // entries are skipped.
                if (FileUtils.isDwgFile(fileName) || FileUtils.isRarFile(fileName) || fileHeader.isDirectory()) {
                    rootArchive.addFile(fileName, fileHeader);
                }
                // The loop ends when nextFileHeader returns null, after the last entry.
                fileHeader = rarReader.nextFileHeader();
            }
            //root作为当前的RAR文件
            currentArchive = rootArchive;
            //資料展示
            adapter.setNewData(rootArchive.chirldren);

        } catch (Exception e) {
            // The list keeps its earlier content, and currentArchive can remain null.
            ToastUtils.show(getResources().getString(R.string.file_error));
            e.printStackTrace();
        }
    }
    //展示当前档案信息
    void showArchive(RARArchive RAR) {
        currentArchive = RAR;
        adapter.setNewData(currentArchive.chirldren);
        // The root is recognised through equals on the children, not by identity. At the root the
        // title is the archive's file name; at any other level it is that level's name.
        if (!currentArchive.chirldren.equals(rootArchive.chirldren)) {
            getSupportActionBar().setTitle(currentArchive.name);
        } else {
            getSupportActionBar().setTitle(fileName);
        }
    }
    //當按下返回鍵的時候操作
    @Override
    public void onBackPressed() {
        try {
            // If loading failed, currentArchive is null; the NullPointerException lands in the
            // catch and back simply leaves the activity.
            if (!currentArchive.chirldren.equals(rootArchive.chirldren)) {
                //返回上一上檔案資料夾，如果上一次是根目錄的話則執行最上層返回鍵的離開操作
                currentArchive = currentArchive.getParentRAR();
                showArchive(currentArchive);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }
    //檢查點選的item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://toolbar上的返回鍵
                // There is one case, so no break is needed; every item, handled or not, is
                // reported as consumed.
                onBackPressed();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        try {
            // Null when the archive could not be opened or loadArchive never reached the
            // constructor.
            if (rarReader!= null) {
                rarReader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
