/*
 * Compares the server's font list with the files already in the font directory. Only the missing
 * names are left in activity.fontList, and the count label is updated. When showTip is true, it
 * then starts the update through activity.updateFont and reports errors with a network error
 * toast; otherwise it updates silently.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Font;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FontListCallback extends ApiCallback<Font> {

    final SettingActivity activity;
    final boolean showTip;

    FontListCallback(SettingActivity activity, boolean showTip) {
        this.activity = activity;
        this.showTip = showTip;
    }

    @Override
    public void onSuccess(Font font) {
        List<String> fontList = font.getList();
        File[] fontFiles = new File(PathConstants.FONT_DIR).listFiles(new FontFileFilter(this));
        // listFiles returns null when the directory is missing or unreadable; the empty array then
        // makes every server font count as missing.
        if (fontFiles == null) fontFiles = new File[0];
        List<String> localFile = new ArrayList<>(fontFiles.length);
        for (File localFontFile : fontFiles) {
            localFile.add(localFontFile.getName());
        }
        // keep only the fonts that are not yet present locally
        fontList.removeAll(localFile);
        // For example, a server list of [a.shx, b.shx] with local [a.shx] leaves [b.shx], and the
        // label shows 1 followed by the count text.
        activity.font.setText(fontList.size() == 0 ?
                activity.getString(R.string.tip_update_font_over2) :
                (fontList.size() + activity.getString(R.string.tip_update_font_count)));
        // The list from the response is changed in place by removeAll and then stored as the
        // pending download queue.
        activity.fontList = fontList;
        if (showTip) {
            activity.updateFont();
        }
    }

    @Override
    public void onError(AppError error) {
        if (showTip)
            ToastUtils.show(R.string.network_error);
    }
}
