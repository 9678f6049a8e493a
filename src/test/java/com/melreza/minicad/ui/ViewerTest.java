/*
 * Tests of DwgActivity, with cadmini's static getters read back to see what the viewer set.
 * Drawings come from the main list, a file URI or a content URI served by MailProvider; view
 * starts the activity with a VIEW intent and waits for orbitMode. touch and direct dispatches
 * drive pans, pinches, taps and the range arrow, dialogList reads the layer and layout dialogs,
 * and assertFailureCloses covers files that can't be opened. The conversion test chains login, VIP
 * payment and the conversion download in one viewer.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.alipay.sdk.app.PayTask;
import com.melreza.minicad.AppTestBase;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.DrawingDao;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;
import com.opendesign.android.cadmini;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawing viewer with the renderer stand-in. */
public class ViewerTest extends LocalTestBase {

    /** Another app's provider: it names an attachment by a content URI and has no "_data" column. */
    public static class MailProvider extends ContentProvider {
        /**
         * Returning true reports the provider as loaded; it keeps no state.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"mailed.dwg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the drawing as another app does (VIEW with a file or content URI) and waits for its render. */
    static DwgActivity view(Uri uri) {
        DwgActivity dwg = Robolectric.buildActivity(DwgActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        // Every test here waits on orbitMode before acting on the drawing.
        waitUntil(() -> dwg.orbitMode);
        return dwg;
    }

    /** A touch event with one pointer per x, y pair, sent to the screen. */
    static void touch(Activity activity, int action, float... xy) {
        // Pairs are x then y, and n pointers get ids 0 to n-1 in argument order, e.g. touch(a,
        // MOVE, 160, 280, 360, 280) sends pointer 0 at 160,280 and pointer 1 at 360,280.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both now; the trailing arguments are meta and button state
        // 0, precision 1, and device, edge flags, source and flags 0.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The list the latest dialog shows, once its rows are laid out. */
    static RecyclerView dialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The rows are laid out after the dialog shows, so the wait keeps callers from reading an
        // empty list.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    static void assertFailureCloses(Uri uri) {
        // The latest dialog from before the start is taken and handed to answer together with the
        // expected file_open_fail message.
        Dialog before = ShadowDialog.getLatestDialog();
        DwgActivity dwg = Robolectric.buildActivity(DwgActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        answer(before, R.string.file_open_fail);
        assertTrue(dwg.isFinishing());
        // orbitMode stays false: the failed file never reached the drawing view.
        assertFalse(dwg.orbitMode);
    }

    /**
     * The first row of the main list is tapped; the viewer takes its title from the file name
     * without .dwg and saves an open time.
     */
    @Test
    public void openFromTheListShowsTheDrawing() throws IOException {
        File file = dwg(new File(PathConstants.DWG_DIR), "plan.dwg", 32);
        FileUtils.addDrawing(new Drawing(file));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        DwgActivity dwg = next(main, DwgActivity.class);
        waitUntil(() -> dwg.orbitMode);
        assertEquals("plan", dwg.getTitle().toString());
        assertEquals(file.getAbsolutePath(), cadmini.getFilePath());
        // For a local file, the second progress bar and its title stay hidden, and the first bar
        // hides once loading ends.
        assertEquals(View.GONE, dwg.progressBar2.getVisibility());
        assertEquals(View.GONE, dwg.progressTitle.getVisibility());
        waitUntil(() -> dwg.progressBar.getVisibility() == View.GONE);
        assertNotNull(DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                .where(DrawingDao.Properties.Path.eq(file.getAbsolutePath())).unique().getOpenTime());
    }

    /**
     * A content URI without a file path: the viewer copies the stream into DWG_DIR under the
     * provider's display name and opens the copy.
     */
    @Test
    public void openFromAContentUriCopiesTheDrawing() throws IOException {
        byte[] bytes = "AC1018 mailed drawing".getBytes();
        Uri uri = Uri.parse("content://mail/attachments/7");
        // The provider is registered under the authority "mail" that the URI uses.
        Robolectric.setupContentProvider(MailProvider.class, "mail");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        DwgActivity dwg = view(uri);
        File copy = new File(PathConstants.DWG_DIR, "mailed.dwg");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertEquals(copy.getAbsolutePath(), cadmini.getFilePath());
        assertEquals("mailed", dwg.getTitle().toString());
        // Exactly one database row points at the copy.
        assertEquals(1, DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                .where(DrawingDao.Properties.Path.eq(copy.getAbsolutePath())).count());
    }

    /**
     * A missing file and a file starting "PK drawing" instead of the header the other drawings
     * carry both end in file_open_fail and close the viewer.
     */
    @Test
    public void aMissingFileOrOneWithoutTheDwgHeaderGivesAMessageAndCloses() throws IOException {
        File dir = new File(PathConstants.DWG_DIR);
        assertFailureCloses(Uri.fromFile(new File(dir, "gone.dwg")));
        File notDwg = new File(dir, "not-a-drawing.dwg");
        dir.mkdirs();
        Files.write(notDwg.toPath(), "PK drawing".getBytes());
        assertFailureCloses(Uri.fromFile(notDwg));
        // Neither failure handed a path to cadmini.
        assertNull(cadmini.getFilePath());
    }

    /**
     * One gesture pans, pinches and lifts; a tap then shows the bars, zoom extents resets the
     * view, refresh keeps the file and share sends it.
     */
    @Test
    public void dragPinchTapZoomExtentsRegenAndShare() throws IOException {
        File file = dwg(new File(PathConstants.DWG_DIR), "drag.dwg", 32);
        DwgActivity dwg = view(Uri.fromFile(file));
        touch(dwg, MotionEvent.ACTION_DOWN, 100, 250);
        touch(dwg, MotionEvent.ACTION_MOVE, 160, 280);
        touch(dwg, MotionEvent.ACTION_POINTER_DOWN, 160, 280, 260, 280);
        touch(dwg, MotionEvent.ACTION_MOVE, 160, 280, 360, 280);
        touch(dwg, MotionEvent.ACTION_POINTER_UP, 160, 280, 360, 280);
        touch(dwg, MotionEvent.ACTION_UP, 160, 280);
        // The one-finger drag from 100,250 to 160,280 pans by 60,30; the pinch then spreads the
        // fingers from 100 to 200 apart, scale 2, while the first finger stays put, so the pan is
        // unchanged.
        assertEquals(60f, cadmini.getOffsetX(), 0.01);
        assertEquals(30f, cadmini.getOffsetY(), 0.01);
        assertEquals(2f, cadmini.getScale(), 0.01);
        assertEquals(View.GONE, dwg.bottom.getVisibility());
        assertEquals(View.GONE, dwg.toolbar.getVisibility());

        touch(dwg, MotionEvent.ACTION_DOWN, 100, 250);
        touch(dwg, MotionEvent.ACTION_UP, 100, 250);
        // A tap without movement brings both bars back.
        assertEquals(View.VISIBLE, dwg.bottom.getVisibility());
        assertEquals(View.VISIBLE, dwg.toolbar.getVisibility());
        assertTrue(dwg.getSupportActionBar().isShowing());
        click(dwg, R.id.drawing);
        // The drawing button zooms to extents, scale 1 and offset 0, and hides the bars again.
        assertEquals(1f, cadmini.getScale(), 0.01);
        assertEquals(0f, cadmini.getOffsetX(), 0.01);
        assertEquals(View.GONE, dwg.bottom.getVisibility());
        assertFalse(dwg.getSupportActionBar().isShowing());

        shadowOf(dwg).clickMenuItem(R.id.refresh);
        assertEquals(file.getAbsolutePath(), cadmini.getFilePath());
        shadowOf(dwg).clickMenuItem(R.id.share);
        // Share starts a chooser; the SEND intent sits inside it as EXTRA_INTENT, with the file
        // URI as its stream.
        Intent send = shadowOf(dwg).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The layer and layout dialogs list rows with check boxes that mirror cadmini's state.
     */
    @Test
    public void layersTurnOffAndOnAndLayoutsSwitch() throws IOException {
        DwgActivity dwg = view(Uri.fromFile(dwg(new File(PathConstants.DWG_DIR), "layers.dwg", 32)));
        click(dwg, R.id.layer);
        RecyclerView layers = dialogList();
        CheckBox layer0 = layers.getChildAt(0).findViewById(R.id.checkbox);
        assertEquals("0", layer0.getText().toString());
        assertTrue(layer0.isChecked());
        // Each tap on the row toggles layer 0, off and then back on.
        tap(layers.getChildAt(0));
        assertTrue(cadmini.isLayerOff(0));
        tap(layers.getChildAt(0));
        assertFalse(cadmini.isLayerOff(0));
        ShadowDialog.getLatestDialog().dismiss();

        click(dwg, R.id.layout);
        RecyclerView layouts = dialogList();
        CheckBox model = layouts.getChildAt(0).findViewById(R.id.checkbox);
        assertEquals("Model", model.getText().toString());
        assertTrue(model.isChecked());
        tap(layouts.getChildAt(0));
        // Choosing the current layout, Model, closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ArrayList<String> names = new ArrayList<>();
        assertEquals(0, cadmini.getLayouts(names));
    }

    /**
     * The range button toggles an arrow whose drag moves cadmini's range point; turned off, the
     * range x returns to -1.
     */
    @Test
    public void rangeArrowShowsMovesAndGoesOff() throws IOException {
        DwgActivity dwg = view(Uri.fromFile(dwg(new File(PathConstants.DWG_DIR), "range.dwg", 32)));
        click(dwg, R.id.range);
        assertEquals(View.VISIBLE, dwg.rangeArrow.getVisibility());
        assertEquals(string(R.string.dwg_range_cancel), text(dwg, R.id.range));
        // The range point starts at the centre of the screen.
        assertEquals(DeviceUtils.getScreenWidth() / 2, cadmini.getRangeX(), 0.01);
        assertEquals(DeviceUtils.getScreenHeight() / 2, cadmini.getRangeY(), 0.01);

        long t = SystemClock.uptimeMillis();
        // The arrow gets raw single-pointer events directly, not through the activity.
        dwg.rangeArrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        dwg.rangeArrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 300, 0));
        dwg.rangeArrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 300, 0));
        assertEquals(50f, cadmini.getRangeX(), 0.01);
        assertEquals(150f, cadmini.getRangeY(), 0.01);
        // The arrow's left margin and cadmini's range x both end at 50, so the two stay in step.
        assertEquals(50, ((FrameLayout.LayoutParams) dwg.rangeArrow.getLayoutParams()).leftMargin);

        click(dwg, R.id.range);
        assertEquals(View.GONE, dwg.rangeArrow.getVisibility());
        assertEquals(string(R.string.dwg_range), text(dwg, R.id.range));
        assertEquals(-1f, cadmini.getRangeX(), 0.01);
    }

    /**
     * One viewer tries convert three times: first it asks for login, then for VIP, and with both
     * it uploads, polls and downloads the result.
     */
    @Test
    public void convertNeedsLoginThenVipThenUploadsPollsAndDownloads() throws IOException {
        // A null name still yields a phone number for the login below.
        String phone = newAccount(null);
        File file = dwg(new File(PathConstants.DWG_DIR), "convert.dwg", 32);
        DwgActivity dwg = view(Uri.fromFile(file));

        shadowOf(dwg).clickMenuItem(R.id.converted);
        LoginActivity login = next(dwg, LoginActivity.class);
        logIn(login, phone, PASSWORD);

        shadowOf(dwg).clickMenuItem(R.id.converted);
        OpenVIPActivity vip = next(dwg, OpenVIPActivity.class);
        waitUntil(() -> vip.vipList.size() > 0);
        // The first plan is chosen and paid with the test switch on, which makes the user a VIP.
        click(vip, R.id.bg_layout1);
        click(vip, R.id.to_pay);
        waitUntil(vip::isFinishing);
        PayActivity pay = next(vip, PayActivity.class);
        click(pay, R.id.alipay);
        PayTask.setPayForTest(true);
        click(pay, R.id.submit);
        waitUntil(pay::isFinishing);

        shadowOf(dwg).clickMenuItem(R.id.converted);
        waitUntil(() -> dwg.downloadDialog != null && dwg.downloadDialog.successImage.getVisibility() == View.VISIBLE);
        // The result is saved in MARKET_DIR as the remote name plus _t3.dwg and holds the source's
        // bytes unchanged.
        File converted = new File(PathConstants.MARKET_DIR, dwg.remoteName + "_t3.dwg");
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(converted.toPath()));
        assertEquals(string(R.string.ok), dwg.downloadDialog.cancelButton.getText().toString());
        assertEquals(1, DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                .where(DrawingDao.Properties.Path.eq(converted.getAbsolutePath())).count());
    }
}
