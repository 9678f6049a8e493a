/*
 * Robolectric tests of the folder browser: walking /mnt/sdcard with its breadcrumb row, opening
 * drawings and archives into their screens, and the tree search screen. Each test lays out a
 * folder of drawing, text and archive files under sdcard(), starts LocalSearchActivity and taps
 * rows by title; the search test then rebuilds LocalSearchDataActivity from the intent the browser
 * started, so the path it searches is the one the browser passed.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocalBrowseTest extends LocalTestBase {

    /** From /mnt/sdcard into a folder and back up; a drawing opens, archives open their screens, an encrypted rar doesn't. */
    @Test
    public void browseFoldersAndOpenDrawingsAndArchives() throws Exception {
        // Built under sdcard(), so every path below may go through the /mnt/sdcard symbolic link.
        File dir = new File(sdcard(), "L1");
        File plan = dwg(dir, "plan.dwg", 10);
        dwg(new File(dir, "sub"), "deep.dwg", 10);
        new File(dir, "notes.txt").createNewFile();
        File zip = zip(new File(dir, "pack.zip"), StandardCharsets.UTF_8, "a.dwg", drawing());
        File rar = rar(new File(dir, "pack.rar"), false, "a.dwg", drawing());
        rar(new File(dir, "locked.rar"), true, "a.dwg", drawing());
        // The browser opens at /mnt/sdcard, which the breadcrumb list shows as one row per path
        // part.
        LocalSearchActivity browser = Robolectric.buildActivity(LocalSearchActivity.class).setup().get();
        RecyclerView list = browser.findViewById(R.id.recycler_view), path = browser.findViewById(R.id.head_recycle_view);
        assertEquals(Arrays.asList("mnt", "sdcard"), titles(path));

        tap(row(list, "L1"));
        // The listing leaves out notes.txt and shows the sub folder, drawings and archives sorted
        // by name.
        assertEquals(Arrays.asList("locked.rar", "pack.rar", "pack.zip", "plan.dwg", "sub"), titles(list));
        assertEquals(Arrays.asList("mnt", "sdcard", "L1"), titles(path));
        tap(row(list, "plan.dwg"));
        // The drawing screen gets the canonical path, with the link resolved, while the archive
        // screens below get the path as built under /mnt/sdcard.
        assertEquals(plan.getCanonicalPath(), started(browser, DwgActivity.class).getStringExtra("file"));
        tap(row(list, "pack.zip"));
        assertEquals(zip.getPath(), started(browser, LocalZIPActivity.class).getStringExtra("file"));
        tap(row(list, "pack.rar"));
        assertEquals(rar.getPath(), started(browser, LocalRARActivity.class).getStringExtra("file"));
        // locked.rar marks its entry encrypted, so the browser shows a toast and starts nothing.
        tap(row(list, "locked.rar"));
        assertEquals(browser.getString(R.string.encrypted), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(browser).getNextStartedActivity());

        // Back goes up one folder, and tapping a breadcrumb row jumps straight to that folder;
        // back from /mnt must then finish the activity.
        browser.onBackPressed();
        assertEquals(Arrays.asList("mnt", "sdcard"), titles(path));
        assertTrue(titles(list).contains("L1"));
        tap(row(path, "mnt"));
        assertTrue(titles(list).contains("sdcard"));
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    /**
     * Walks the view tree depth first and returns true on the first TextView whose whole text
     * equals the given text; partial matches do not count.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The browser's search looks through the folder tree by key; none found gives its message. */
    @Test
    public void searchFolderTreeThenOpen() throws Exception {
        File dir = new File(sdcard(), "L2");
        dwg(dir, "house plan.dwg", 10);
        File deep = dwg(new File(dir, "a/b"), "plan-b.dwg", 10);
        dwg(dir, "other.dwg", 10);
        rar(new File(dir, "plan.rar"), false, "x.dwg", drawing());
        LocalSearchActivity browser = Robolectric.buildActivity(LocalSearchActivity.class).setup().get();
        // Enters L2 first so the search screen is started with that folder as its root.
        tap(row((RecyclerView) browser.findViewById(R.id.recycler_view), "L2"));
        shadowOf(browser).clickMenuItem(R.id.search);
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(dir.getPath(), intent.getStringExtra("path"));
        LocalSearchDataActivity search = Robolectric.buildActivity(LocalSearchDataActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        SearchView key = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_view).getActionView();

        // "plan" matches house plan.dwg in L2 and plan-b.dwg two folders down, but not other.dwg
        // or the archive plan.rar, so exactly 2 results must come back.
        key.setQuery("plan", true);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<String> found = titles(list);
        // Sorted because the order in which the tree walk finds files is not what is checked.
        Collections.sort(found);
        assertEquals(Arrays.asList("house plan.dwg", "plan-b.dwg"), found);
        tap(row(list, "plan-b.dwg"));
        assertEquals(deep.getCanonicalPath(), started(search, DwgActivity.class).getStringExtra("file"));

        // A key with no match must both empty the list and show the no-file message somewhere in
        // the window.
        key.setQuery("missing", true);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        waitUntil(() -> showsText(search.getWindow().getDecorView(), search.getString(R.string.tip_no_file_found)));
    }
}
