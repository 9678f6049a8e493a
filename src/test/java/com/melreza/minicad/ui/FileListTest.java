/*
 * Robolectric tests of the main screen's three drawing lists (all files, recently opened,
 * favourites), driven by taps on tab radios, row buttons and toolbar menu items. Each test first
 * writes drawing files and their database rows through LocalTestBase, then builds MainActivity and
 * reads each list back by its fragment tag. Because list loading finishes later on the main
 * looper, every check on a list either idles the looper or polls with waitUntil before reading the
 * rows.
 */
package com.melreza.minicad.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FileListTest extends LocalTestBase {

    /**
     * Idles the main looper first so pending fragment transactions run; findFragmentByTag then
     * finds the tab's fragment, which must already have been added (its tab shown once), or the
     * chained getView call throws a NullPointerException.
     */
    static RecyclerView list(MainActivity main, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
    }

    /** Each tab lists its rows; a favourite set in all files reaches the favourites tab by file_update. */
    @Test
    public void tabsListTheirRowsAndFileUpdateReloadsTheOthers() throws Exception {
        // One drawing per list: opened has an open time, so it belongs in recent; liked is a
        // favourite; plain has neither and shows only under all files.
        Drawing opened = stored("opened.dwg", 10);
        opened.setOpenTime(new Date());
        Drawing liked = stored("liked.dwg", 20);
        liked.setCollect(true);
        liked.setCollectTime(new Date());
        // Setters alone change only the in-memory objects, so the rows added by stored() are
        // rewritten here before the activity loads them.
        DatabaseManager.getInstance().getDaoSession().getDrawingDao().updateInTx(opened, liked);
        stored("plain.dwg", 30);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = list(main, "all_file");
        // The all-files tab counts every row, so 3 means all three drawings loaded.
        waitUntil(() -> all.getAdapter().getItemCount() == 3);
        main.findViewById(R.id.radio_lately_open).performClick();
        RecyclerView recent = list(main, "recent_open");
        waitUntil(() -> recent.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("opened.dwg"), titles(recent));
        main.findViewById(R.id.radio_favorites).performClick();
        RecyclerView favourites = list(main, "collect");
        waitUntil(() -> favourites.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("liked.dwg"), titles(favourites));

        main.findViewById(R.id.radio_all_file).performClick();
        // Favourite is set from the all-files tab while the favourites list, already loaded with
        // one row, is not on screen; its count reaching 2 shows the other tabs reload on the
        // change.
        tap(row(all, "plain.dwg").findViewById(R.id.expand_activities_button));
        tap(row(all, "plain.dwg").findViewById(R.id.collect));
        waitUntil(() -> favourites.getAdapter().getItemCount() == 2);
        main.findViewById(R.id.radio_favorites).performClick();
        // Compared as sets because the order of the two favourites is not what is checked here.
        assertEquals(new HashSet<>(Arrays.asList("liked.dwg", "plain.dwg")), new HashSet<>(titles(favourites)));
    }

    /** Open (recent updated), share, favourite on and off, more, delete with the file. */
    @Test
    public void rowOpensSharesFavouritesRenamesAndDeletes() throws Exception {
        Drawing kept = stored("kept.dwg", 10);
        Drawing doomed = stored("doomed.dwg", 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Visiting the recent tab once adds its fragment, so list() below can find it by tag while
        // the all-files tab is shown.
        main.findViewById(R.id.radio_lately_open).performClick();
        main.findViewById(R.id.radio_all_file).performClick();
        RecyclerView all = list(main, "all_file"), recent = list(main, "recent_open");
        waitUntil(() -> all.getAdapter().getItemCount() == 2);

        // Tapping a row opens the drawing by its path and records an open time, so the recent list
        // goes from 0 to 1 row.
        tap(row(all, "kept.dwg"));
        assertEquals(kept.getPath(), started(main, DwgActivity.class).getStringExtra("file"));
        waitUntil(() -> recent.getAdapter().getItemCount() == 1);

        tap(row(all, "kept.dwg").findViewById(R.id.expand_activities_button));
        tap(row(all, "kept.dwg").findViewById(R.id.share));
        // Sharing starts a chooser whose wrapped intent carries the drawing as a file URI in
        // EXTRA_STREAM.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Uri.fromFile(new File(kept.getPath())),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        // Two taps on the same favourite button toggle it, traced through the database count: 1
        // after the first, 0 after the second.
        tap(row(all, "kept.dwg").findViewById(R.id.collect));
        assertEquals(1, FileUtils.getCollectedDrawings().size());
        tap(row(all, "kept.dwg").findViewById(R.id.collect));
        assertEquals(0, FileUtils.getCollectedDrawings().size());
        tap(row(all, "kept.dwg").findViewById(R.id.more));
        assertEquals(kept.getPath(), started(main, RenameActivity.class).getStringExtra("path"));

        tap(row(all, "doomed.dwg").findViewById(R.id.expand_activities_button));
        tap(row(all, "doomed.dwg").findViewById(R.id.delete));
        // Delete asks first: picking the first item of the dialog's list and confirming must
        // remove the row, the file on disk and its database row, leaving 1 of the 2.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choice = dialog.getListView();
        choice.performItemClick(choice.getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("kept.dwg"), titles(all));
        assertFalse(new File(doomed.getPath()).exists());
        assertEquals(1, FileUtils.queryAllDrawings().size());
    }

    /** Three rows: alpha (oldest, opened), beta (favourite, largest), gamma (newest, smallest). */
    static MainActivity threeRows() throws Exception {
        // Sizes 200, 300 and 100 with create times 1000, 2000 and 3000 give a different order for
        // each sort: by time gamma, beta, alpha; by size gamma, alpha, beta.
        Drawing alpha = stored("alpha.dwg", 200), beta = stored("beta.dwg", 300), gamma = stored("gamma.dwg", 100);
        alpha.setCreateTime(new Date(1000));
        // Only alpha gets an open time and only beta the favourite flag, so recent and favourites
        // each start with exactly one row.
        alpha.setOpenTime(new Date());
        beta.setCreateTime(new Date(2000));
        beta.setCollect(true);
        gamma.setCreateTime(new Date(3000));
        DatabaseManager.getInstance().getDaoSession().getDrawingDao().updateInTx(alpha, beta, gamma);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = list(main, "all_file");
        waitUntil(() -> all.getAdapter().getItemCount() == 3);
        return main;
    }

    /**
     * Waits for the exact titles in screen order; with no names it waits for an empty list.
     */
    static void shows(RecyclerView list, String... names) {
        waitUntil(() -> titles(list).equals(Arrays.asList(names)));
    }

    /** Search by name, sort by size and by time, clear recent, clear favourites. */
    @Test
    public void searchSortAndClear() throws Exception {
        MainActivity main = threeRows();
        RecyclerView all = list(main, "all_file");
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // "mm" occurs only in gamma, so the filter must keep one row; the empty query that follows
        // brings back the default newest-first order.
        search.setQuery("mm", false);
        shows(all, "gamma.dwg");
        search.setQuery("", false);
        shows(all, "gamma.dwg", "beta.dwg", "alpha.dwg");
        shadowOf(main).clickMenuItem(R.id.sort_size);
        shows(all, "gamma.dwg", "alpha.dwg", "beta.dwg");
        shadowOf(main).clickMenuItem(R.id.sort_time);
        shows(all, "gamma.dwg", "beta.dwg", "alpha.dwg");

        main.findViewById(R.id.radio_lately_open).performClick();
        RecyclerView recent = list(main, "recent_open");
        shows(recent, "alpha.dwg");
        // Clear empties only the tab shown; the final count of 3 rows shows it drops the recent
        // and favourite marks without deleting drawings.
        shadowOf(main).clickMenuItem(R.id.clear);
        shows(recent);
        main.findViewById(R.id.radio_favorites).performClick();
        RecyclerView favourites = list(main, "collect");
        shows(favourites, "beta.dwg");
        shadowOf(main).clickMenuItem(R.id.clear);
        shows(favourites);
        assertEquals(3, FileUtils.queryAllDrawings().size());
    }

    /** A second tap on the same sort flips it; a row whose file is gone offers to remove the row. */
    @Test
    public void sortFlipsAndAMissingFileOffersRemoval() throws Exception {
        MainActivity main = threeRows();
        RecyclerView all = list(main, "all_file");
        // A first tap sorts by name ascending; a second tap on the same entry reverses it.
        shadowOf(main).clickMenuItem(R.id.sort_name);
        shows(all, "alpha.dwg", "beta.dwg", "gamma.dwg");
        shadowOf(main).clickMenuItem(R.id.sort_name);
        shows(all, "gamma.dwg", "beta.dwg", "alpha.dwg");

        // Index 1 is beta as long as the query returns rows in insertion order; the assertion on
        // delete() confirms a file was really removed.
        File beta = new File(FileUtils.queryAllDrawings().get(1).getPath());
        assertTrue(beta.delete());
        Dialog before = ShadowDialog.getLatestDialog();
        // With the file gone, the tap must start no activity and show a dialog instead; accepting
        // it drops beta's row from the list and from the database.
        tap(row(all, "beta.dwg"));
        assertNull(shadowOf(main).getNextStartedActivity());
        answer(before, R.string.tip_dwg_not_found);
        shows(all, "gamma.dwg", "alpha.dwg");
        assertEquals(2, FileUtils.queryAllDrawings().size());
    }

    /** Pulling the all-files list scans storage, adds the new drawing and drops the gone one. */
    @Test
    public void pullToRefreshScansStorage() throws Exception {
        File dir = new File(sdcard(), "S4");
        // kept and gone both get database rows, then gone is deleted from disk and found is
        // written without a row, so the list starts with 2 rows that storage does not match.
        FileUtils.addDrawing(new Drawing(dwg(dir, "kept.dwg", 10)));
        File gone = dwg(dir, "gone.dwg", 10);
        FileUtils.addDrawing(new Drawing(gone));
        assertTrue(gone.delete());
        dwg(dir, "found.dwg", 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = list(main, "all_file");
        waitUntil(() -> all.getAdapter().getItemCount() == 2);

        // The pull itself: Robolectric draws no frames, so the spinner never ends its animation
        // and the layout never calls its OnRefreshListener, which is this fragment.
        ((FileListFragment) main.getSupportFragmentManager().findFragmentByTag("all_file")).onRefresh();
        // After the scan found must appear, kept stays and gone is dropped, even though gone still
        // had a database row.
        waitUntil(() -> titles(all).contains("found.dwg"));
        assertTrue(titles(all).contains("kept.dwg"));
        assertFalse(titles(all).contains("gone.dwg"));
    }
}
