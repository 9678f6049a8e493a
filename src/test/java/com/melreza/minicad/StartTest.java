/*
 * Checks what the app does when started from its launcher intent. With a saved user, daily push
 * switched on and entries left in the "files" and "collect" preferences, it logs in again,
 * schedules the daily alarm, reports the start, imports the listed file that exists and clears
 * both lists. With nothing stored, it adds a sample drawing and shows it in the main list.
 */
package com.melreza.minicad;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.receiver.DailyPushReceiver;
import com.melreza.minicad.ui.MainActivity;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /** Stored login, daily push on and the old "files"/"collect" lists: all taken up at launch. */
    @Test
    public void launchLogsInAgainSchedulesReportsAndImportsTheOldLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User stored = new User();
        stored.setMobile(newAccount("Starter"));
        stored.setPassword(PASSWORD);
        MyApp.getInstance().saveUser(stored);
        AppPrefs.setDailyPushOpen(app, true);
        File old = new File(PathConstants.DWG_DIR, "old.dwg");
        old.getParentFile().mkdirs();
        // Only old.dwg is written to disk; gone.dwg is listed but never created.
        Files.write(old.toPath(), "AC1015".getBytes());
        String gone = PathConstants.DWG_DIR + "gone.dwg";
        app.getSharedPreferences("files", Context.MODE_PRIVATE).edit()
                .putString(old.getPath(), "").putString(gone, "").commit();
        app.getSharedPreferences("collect", Context.MODE_PRIVATE).edit().putString(old.getPath(), "").commit();
        // The report count before launch marks where this launch's reports begin in the list.
        int reports = server.reports.size();

        StartActivity start = launchApp();
        assertTrue(((TextView) start.findViewById(R.id.version)).getText().length() > 0);
        assertTrue(new File(PathConstants.FONT_DIR, "hztxt.shx").isFile());
        // The next scheduled alarm must carry a PendingIntent whose saved intent targets
        // DailyPushReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(DailyPushReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        waitUntil(() -> MyApp.getInstance().isLoggedIn() && server.reports.size() > reports);
        // The name comes from the server's account; the saved user held only mobile and password.
        assertEquals("Starter", MyApp.getInstance().getCurrentUser().getName());
        assertTrue(AppPrefs.getToken(app) != null);
        assertTrue(server.reports.get(reports).startsWith("report/start"));

        // One more second of looper time lets the start screen finish and hand over.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(start.isFinishing());
        List<Drawing> drawings = FileUtils.queryAllDrawings();
        // A single drawing shows that gone.dwg, listed but absent from disk, was dropped; the
        // "collect" entry marked old.dwg as collected.
        assertEquals(1, drawings.size());
        assertEquals("old.dwg", drawings.get(0).getName());
        assertTrue(drawings.get(0).getCollect());
        assertTrue(app.getSharedPreferences("files", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(app.getSharedPreferences("collect", Context.MODE_PRIVATE).getAll().isEmpty());
        MainActivity main = next(start, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Exactly one row: old.dwg alone, with no other drawing added.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void launchWithAnEmptyDatabaseSeedsTheSample() {
        StartActivity start = launchApp();
        // One second of looper time lets the start screen do its work and hand over; the sample
        // file must then be on disk.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(new File(PathConstants.DWG_DIR, "sample.dwg").isFile());
        // Nothing was stored, so no login happens.
        assertFalse(MyApp.getInstance().isLoggedIn());
        MainActivity main = next(start, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("sample.dwg", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
