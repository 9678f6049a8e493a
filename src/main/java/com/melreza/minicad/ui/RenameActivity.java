/*
 * Lets the user rename a saved drawing file and its database record. initView loads the Drawing
 * whose path matches the "path" extra and splits its name at the last dot. The part before the dot
 * goes into the edit box and the rest is kept in extension. Saving from the menu calls
 * renameDrawing, which checks the new name and renames the file in the same folder with the old
 * extension added back. It then updates the record and closes with RESULT_OK.
 */
package com.melreza.minicad.ui;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.DrawingDao;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenameActivity extends ReceiverBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit)
    TextInputEditText edit;

    /**
     * Holds everything from the last dot on. For example, "plan.dwg" gives ".dwg". It is empty
     * when the name has no dot, so that name is kept whole.
     */
    private String extension = "";
    private Drawing drawing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rename;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RenameBackClick(this));
        toolbar.setTitle(getTitle());
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            // Expects exactly one record with this path. The name is read from that record on the
            // next line.
            drawing = DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder().where(DrawingDao.Properties.Path.eq(path)).unique();
            String name = drawing.getName();
            if (!TextUtils.isEmpty(name)) {
                // Example: "plan.v2.dwg" splits at the last dot into "plan.v2" and ".dwg". "plan"
                // has no dot, so point becomes its length, 4, giving "plan" and an empty
                // extension.
                int point = name.lastIndexOf(".");
                if (point == -1) {
                    point = name.length();
                }
                String baseName = name.substring(0, point);
                extension = name.substring(point);
                edit.setText(baseName);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                renameDrawing();
                break;
        }
        // The save item is handled here and then still passed to the base, whose result is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        edit.setOnEditorActionListener(new RenameEditorActionListener(this));
    }

    public void renameDrawing() {
        String value = edit.getText().toString();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show(R.string.hint_rename);
            return;
        }
        // Rejects the characters / \ : * ? < > | anywhere in the name; find() stops at the first
        // one present.
        Pattern pattern = Pattern.compile("[/\\\\:*?<>|]");
        Matcher matcher = pattern.matcher(value);
        if (matcher.find()) {
            ToastUtils.show(R.string.tip_rename_limit);
            return;
        }
        File file = new File(drawing.getPath());
        // The new file stays in the old folder, so only the name changes, not the location.
        File renamed = new File(file.getParentFile(), value + extension);
        // The record is changed only after the file rename succeeds, so on failure the disk and
        // the database still match. Another file of the new name is never replaced; a change of
        // case alone still renames the same file.
        if ((renamed.getPath().equalsIgnoreCase(file.getPath()) || !renamed.exists()) && file.renameTo(renamed)) {
            drawing.setPath(renamed.getAbsolutePath());
            drawing.setName(renamed.getName());
            DatabaseManager.getInstance().getDaoSession().getDrawingDao().save(drawing);
            // RESULT_OK tells the caller that the drawing's path and name changed.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show(R.string.tip_rename_fail);
        }
    }
}
