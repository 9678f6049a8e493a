/*
 * Tests of the settings screen and the screens behind it, each reached from the main screen's
 * settings button through openSettings. They check the daily push switch against AlarmManager's
 * scheduled alarms, the display switches against AppPrefs, the font update against the test
 * server's font folder, the about screen's version check and links, and feedback against the
 * server's stored messages.
 */
package com.melreza.minicad.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.melreza.minicad.AppTestBase;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.receiver.DailyPushReceiver;
import com.melreza.minicad.ui.base.BrowerActivity;
import com.melreza.minicad.utils.AppPrefs;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, font update, about and feedback. */
public class SettingTest extends AppTestBase {

    /**
     * Each call builds a new MainActivity and returns the SettingActivity it starts.
     */
    static SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * The switches save to AppPrefs and the entries open their screens; the push switch also
     * schedules and cancels an alarm.
     */
    @Test
    public void settingsSwitchesAndEntries() {
        SettingActivity setting = openSettings();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) setting.getSystemService(Context.ALARM_SERVICE));

        click(setting, R.id.daily_push);
        assertTrue(AppPrefs.isDailyPushOpen(setting));
        // Turning push on schedules one alarm whose pending intent targets DailyPushReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(DailyPushReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Either hour is accepted, and the trigger time must still lie ahead of now.
        assertTrue(at.get(Calendar.HOUR_OF_DAY) == 9 || at.get(Calendar.HOUR_OF_DAY) == 10);
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        click(setting, R.id.daily_push);
        assertFalse(AppPrefs.isDailyPushOpen(setting));
        // Turning push off again leaves no alarm scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        click(setting, R.id.all_font);
        click(setting, R.id.line_width);
        assertTrue(AppPrefs.isShowAllFont(setting));
        assertTrue(AppPrefs.isLineWidthDisplay(setting));

        click(setting, R.id.personal_data);
        started(setting, AccountSettingActivity.class);
        click(setting, R.id.about);
        started(setting, AboutActivity.class);
        click(setting, R.id.logout);
        assertEquals("退出帐号", ShadowToast.getTextOfLatestToast());
        // Log out here only shows a toast and keeps settings open.
        assertFalse(setting.isFinishing());
    }

    /**
     * Fonts already on the device are kept, only the missing ones are downloaded, and a failed
     * write ends with download_failed.
     */
    @Test
    public void fontUpdateDownloadsOnlyTheMissingFiles() throws Exception {
        File fonts = new File(PathConstants.FONT_DIR);
        fonts.mkdirs();
        // The folder is emptied so that the only local fonts are the two written below.
        for (File f : fonts.listFiles()) f.delete();
        String[] served = new File("stubs/server/data/fonts").list();
        java.util.Arrays.sort(served);
        byte[] mine = "local copy".getBytes();
        // The two alphabetically first served fonts get local bytes that differ from the server's,
        // so a redownload would show.
        Files.write(new File(fonts, served[0]).toPath(), mine);
        Files.write(new File(fonts, served[1]).toPath(), mine);

        SettingActivity setting = openSettings();
        TextView count = setting.findViewById(R.id.font);
        waitUntil(() -> setting.fontList != null);
        // The count is the served fonts minus the two present, e.g. 5 served gives 3 before the
        // tip text.
        assertEquals((served.length - 2) + string(R.string.tip_update_font_count), count.getText().toString());

        // A font that can't be written (a folder in its place): the dialog closes with a message.
        new File(fonts, setting.fontList.get(0)).mkdir();
        click(setting, R.id.update_font);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        waitUntil(() -> !setting.progressDialog.isShowing());
        assertEquals(string(R.string.download_failed), ShadowToast.getTextOfLatestToast());

        click(setting, R.id.update_font);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog(); // not on Wi-Fi: asks first
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The second run downloads every missing font, which empties fontList.
        waitUntil(() -> setting.fontList.isEmpty() && !setting.progressDialog.isShowing());
        assertEquals(string(R.string.tip_update_font_over2), count.getText().toString());

        for (int i = 0; i < served.length; i++) {
            // The first two keep the local copy; every other file must match the server's bytes.
            byte[] expected = i < 2 ? mine : Files.readAllBytes(new File("stubs/server/data/fonts", served[i]).toPath());
            assertArrayEquals(served[i], expected, Files.readAllBytes(new File(fonts, served[i]).toPath()));
        }
        assertEquals(served.length, fonts.list().length);
    }

    /**
     * The about screen compares the installed version code with the server's and either offers the
     * store or says the app is the latest.
     */
    @Test
    public void aboutVersionCheckGivesItsTwoAnswers() {
        SettingActivity setting = openSettings();
        click(setting, R.id.about);
        AboutActivity about = next(setting, AboutActivity.class);
        // The app is version 1; the server has version 2.
        waitUntil(() -> about.version != null);
        assertEquals(string(R.string.tip_has_new_version), text(about, R.id.version_hint));
        click(about, R.id.detection_update);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString().endsWith("1.1"));
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(about).getNextStartedActivity();
        // The positive button opens the app's own store page by its package name.
        assertEquals("market://details?id=com.oda_cad2", store.getDataString());

        click(about, R.id.about);
        assertEquals("file:///android_asset/yszc.html", started(about, BrowerActivity.class).getStringExtra("url"));
        click(about, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(about).getNextStartedActivity().getAction());

        // Once the app is at the server's version, the check answers that it is the latest.
        Context app = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to the server's makes the next check find nothing
        // newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        click(setting, R.id.about);
        AboutActivity latest = next(setting, AboutActivity.class);
        waitUntil(() -> latest.version != null);
        // The hint is empty when no newer version exists.
        assertEquals("", text(latest, R.id.version_hint));
        click(latest, R.id.detection_update);
        assertEquals(string(R.string.tip_latest_version), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Empty feedback is refused; real text is sent once, thanked, and the screen closes.
     */
    @Test
    public void feedbackIsSentThenThanked() {
        SettingActivity setting = openSettings();
        click(setting, R.id.about);
        AboutActivity about = next(setting, AboutActivity.class);
        click(about, R.id.feedback);
        FeedbackActivity feedback = next(about, FeedbackActivity.class);
        // The count before sending lets the test check that exactly one message arrived.
        int sent = server.feedback.size();
        click(feedback, R.id.commit);
        assertEquals("请输入有效的信息", ShadowToast.getTextOfLatestToast());
        // The refusal comes without the progress dialog showing.
        assertFalse(feedback.progressDialog.isShowing());
        // nanoTime makes the text unique, so contains finds this test's message.
        String content = "opens slowly " + System.nanoTime();
        type(feedback, R.id.message, content);
        click(feedback, R.id.commit);
        waitUntil(feedback::isFinishing);
        assertEquals(string(R.string.tip_thanks_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals(sent + 1, server.feedback.size());
        assertTrue(server.feedback.contains(content));
    }
}
