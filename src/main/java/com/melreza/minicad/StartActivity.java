/*
 * Launch screen. initView starts a background login from stored credentials, sets up the database
 * and device helpers, schedules the daily push alarm, reports the start, copies font assets and
 * shows the version, then posts StartupRunnable. That runnable calls initDrawings, which moves
 * file paths kept in the files and collect preferences into the drawing database and seeds sample
 * files when the database holds no drawings.
 */
package com.melreza.minicad;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.receiver.DailyPushReceiver;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StartActivity extends ReceiverBaseActivity {

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // The first getCurrentUser call here loads the stored user from preferences.
        checkLogin();
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Must run before StartupRunnable calls initDrawings, which writes to the database.
        DatabaseManager.getInstance().init(getApplication());
        DeviceUtils.init(getApplication());
        scheduleDailyPush();
        reportStartup();
        copyFontFiles();

        version.setText(R.string.version);
        version.append(DeviceUtils.getVersionName());

        // The Handler is bound to this thread's looper, so StartupRunnable runs on the UI thread
        // one second later.
        new Handler().postDelayed(new StartupRunnable(this), 1000);
    }


    public void checkLogin() {
        // A login is sent when either the decrypted password or the mobile is non-empty;
        // LoginCallback then persists the returned user.
        if (!TextUtils.isEmpty(MyApp.getInstance().getCurrentUser().getPassword()) || !TextUtils.isEmpty(MyApp.getInstance().getCurrentUser().getMobile())) {
            ApiClient.getInstance().login(MyApp.getInstance().getCurrentUser().getMobile(), MyApp.getInstance().getCurrentUser().getPassword()).enqueue(new LoginCallback(this));
        }
    }

    final void initDrawings() {
        // 导入 SharedPreferences 中记录的文件
        importFiles();

        // This runs after importFiles, so imported drawings count. Samples are seeded only into an
        // empty library, and a failed copy (null file) is skipped.
        if (FileUtils.queryAllDrawings().isEmpty()) {
            List<Drawing> drawings = new ArrayList<>();
            for (String filename : PathConstants.SAMPLE_FILES) {
                File file = FileUtils.copyAsset(this, filename, PathConstants.DWG_DIR + filename);
                if (file != null) {
                    drawings.add(new Drawing(file));
                }
            }

            DatabaseManager.getInstance().getDaoSession().getDrawingDao().insertInTx(drawings);
        }
    }

    /**
     * Each preferences store is read and then cleared, so the import happens once. The keys are
     * file paths and the values are ignored.
     */
    private void importFiles() {
        SharedPreferences resent = getSharedPreferences("files", Context.MODE_PRIVATE);
        Map<String, ?> recentEntries = resent.getAll();
        List<Drawing> resentDrawings = new ArrayList<>(recentEntries.size());
        for (String filepath : recentEntries.keySet()) {
            File file = new File(filepath);
            // Recent entries are kept only when the path still names an existing regular file;
            // collected entries are not checked.
            if (file.exists() && file.isFile()) {
                resentDrawings.add(new Drawing(file));
            }
        }

        resent.edit().clear().commit();
        SharedPreferences collect = getSharedPreferences("collect", Context.MODE_PRIVATE);
        Map<String, ?> collectEntries = collect.getAll();
        List<Drawing> collectDrawings = new ArrayList<>(collectEntries.size());
        for (String filepath : collectEntries.keySet()) {
            File file = new File(filepath);
            collectDrawings.add(new Drawing(file));
        }

        collect.edit().clear().commit();
        if (!resentDrawings.isEmpty()) {
            if (!collectDrawings.isEmpty()) {
                for (Drawing collectDrawing : collectDrawings) {
                    // indexOf matches through Drawing.equals. A collected path with no recent
                    // match is dropped, because only recent drawings are inserted.
                    int index = resentDrawings.indexOf(collectDrawing);
                    if (index >= 0) {
                        Drawing drawing = resentDrawings.get(index);
                        drawing.setCollect(true);
                        drawing.setCollectTime(new Date());
                    }
                }
            }

            List<Drawing> openDrawings = null;
            if (openDrawings != null && !openDrawings.isEmpty()) {
                for (Drawing openDrawing : openDrawings) {
                    int index = resentDrawings.indexOf(openDrawing);
                    if (index >= 0) {
                        Drawing drawing = resentDrawings.get(index);
                        drawing.setOpenTime(new Date());
                    }
                }
            }

            // The inserts happen in one transaction. Nothing is written when no recent file passed
            // the existence check.
            DatabaseManager.getInstance().getDaoSession().getDrawingDao().insertInTx(resentDrawings);
        }
    }

    /**
     * The returned files are not checked, so startup goes on whatever each copy yields.
     */
    private void copyFontFiles() {
        FileUtils.copyAsset(this, "font/adinit.dat", PathConstants.FONT_DIR + "adinit.dat");
        FileUtils.copyAsset(this, "font/hztxt.shx", PathConstants.FONT_DIR + "hztxt.shx");
        FileUtils.copyAsset(this, "font/tssdeng.shx", PathConstants.FONT_DIR + "tssdeng.shx");
    }


    /**
     * Minute is 0..59 plus one, so the alarm falls between 9:01 and 10:00 tomorrow. For example, a
     * random 37 gives 9:38, and 59 gives MINUTE 60, which the lenient calendar rolls to 10:00.
     * Seconds are kept from now.
     */
    private void scheduleDailyPush() {
        if (AppPrefs.isDailyPushOpen(this)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            final int minute = (int) (Math.random() * 60);
            calendar.set(Calendar.MINUTE, minute + 1);

            Intent intent = new Intent(this, DailyPushReceiver.class);
            // The fixed request code with flags 0 yields an equal PendingIntent on each start, and
            // AlarmManager.set replaces the earlier alarm for it, so only one stays pending.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                    1001, intent, 0);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Sends the current time, the Wi-Fi MAC and the version code; StartReportCallback handles the
     * reply.
     */
    private void reportStartup() {
        DrawingApi.reportStart(System.currentTimeMillis(), DeviceUtils.getWifiMacAddress(),
                                   DeviceUtils.getVersionCode(), new StartReportCallback(this));
    }
}
