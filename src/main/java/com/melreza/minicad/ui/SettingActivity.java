/*
 * Settings screen. Three switches write their state to AppPrefs, and the daily-push switch also
 * schedules or cancels an alarm. Font updating fetches the font list from ApiClient, asks before
 * downloading on any network type other than 1, and downloads the first font while a progress
 * dialog shows. Closing that dialog cancels the download that is running. The other buttons open
 * account settings and About, or show a toast.
 */
package com.melreza.minicad.ui;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.receiver.DailyPushReceiver;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.util.Calendar;
import java.util.List;

public class SettingActivity extends ReceiverBaseActivity implements
        DialogInterface.OnDismissListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.daily_push)
    SwitchCompat dailyPush;
    @BindView(R.id.all_font)
    SwitchCompat allFont;
    @BindView(R.id.line_width)
    SwitchCompat lineWidth;
    @BindView(R.id.font)
    TextView font;
    /**
     * Null until FontListCallback fills it. updateFont treats null as "not fetched yet" and an
     * empty list as "nothing to update".
     */
    List<String> fontList;
    ProgressDialog progressDialog;
    /**
     * The download in progress, kept so that onDismiss can cancel it.
     */
    private retrofit2.Call<okhttp3.ResponseBody> downloadTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new SettingFinishListener(this));

        // Each switch starts from the value stored in AppPrefs.
        dailyPush.setChecked(AppPrefs.isDailyPushOpen(this));
        allFont.setChecked(AppPrefs.isShowAllFont(this));
        lineWidth.setChecked(AppPrefs.isLineWidthDisplay(this));

        // Fetches the list when the screen opens but does not start a download (false), so a later
        // updateFont can use the list.
        loadFontList(false);


        progressDialog = new ProgressDialog(this);
        // The back key can close the dialog but a touch outside it cannot. Either way of closing
        // it runs onDismiss, which cancels the download.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(R.string.tip_font_updating);
        progressDialog.setOnDismissListener(this);
    }

    // Schedules the daily push for tomorrow at 9 o'clock and a random minute, or cancels it
    private void setDailyPushAlarm(boolean open) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        // Math.random() is in [0, 1); times 60 and truncated gives 0 to 59, plus 1. For example,
        // 0.5 gives 30 + 1 = 31, which is 9:31.
        calendar.set(Calendar.MINUTE, (int) (Math.random() * 60) + 1);
        Intent intent = new Intent(this, DailyPushReceiver.class);
        // The same request code, 1001, and the same intent are used each time, so cancel() matches
        // the PendingIntent that an earlier set() used.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1001, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (open) {
            // set() schedules a single firing, not a repeating alarm.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    @OnClick({R.id.personal_data, R.id.update_font, R.id.about, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_data:
                startActivity(new Intent(this, AccountSettingActivity.class));
                break;
            case R.id.update_font:
                updateFont();
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.logout:

                ToastUtils.show("退出帐号");
                break;
        }
    }

    private void loadFontList(boolean startDownload) {
        // startDownload is passed on so that FontListCallback knows whether this fetch was started
        // by updateFont.
        ApiClient.getInstance().getFontList().enqueue(new FontListCallback(this, startDownload));
    }

    final void updateFont() {
        // Example: with no list yet, the list is fetched with startDownload true. With an empty
        // list, the "update over" dialog appears. With ["a", "b"], a download of "a" is offered.
        if (fontList == null) {
            loadFontList(true);
        } else {
            if (fontList.size() == 0) {
                new android.support.v7.app.AlertDialog.Builder(this)
                        .setMessage(R.string.tip_update_font_over2)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            } else {
                confirmFontDownload(fontList.get(0));
            }
        }
    }

    private void confirmFontDownload(final String fontName) {
        // A network type other than 1 needs confirmation. Here the download action is the negative
        // button, and FontUpdateDialogListener handles it.
        if (DeviceUtils.getNetworkType() != 1) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(R.string.tip)
                    .setMessage(getString(R.string.tip_no_wifi_download))
                    .setNegativeButton(R.string.download, new FontUpdateDialogListener(this, fontName))
                    .setPositiveButton(R.string.cancel, null)
                    .show();
        } else {
            startFontDownload(fontName);
        }
    }

    @SuppressLint("StringFormatMatches")
    void startFontDownload(String fontName) {
        // fontList must be non-null here. With three fonts left, the message is formatted with 3.
        progressDialog.setMessage(String.format(getString(R.string.tip_update_font_left), fontList.size()));
        // A dialog that is already showing is reused, so one font download after another keeps a
        // single dialog on screen.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        downloadTask = ApiClient.getInstance().downloadFont(fontName);
        downloadTask.enqueue(new FontDownloadCallback(this, fontName));
    }

    @Override
    @OnCheckedChanged({R.id.daily_push, R.id.all_font, R.id.line_width})
    public void onCheckedChanged(CompoundButton v, boolean open) {
        // Each switch saves its own preference. Only daily push has a side effect beyond the
        // preference: the alarm.
        switch (v.getId()) {
            case R.id.daily_push:
                AppPrefs.setDailyPushOpen(this, open);
                setDailyPushAlarm(open);
                break;
            case R.id.all_font:
                AppPrefs.setShowAllFont(this, open);
                break;
            case R.id.line_width:
                AppPrefs.setLineWidthDisplay(this, open);
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Null if no download has started yet. Otherwise this is the most recent one started.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }
}
