/*
 * Tests of buying and downloading market drawings. Each writes an older file of the same name into
 * MARKET_DIR first, logs in a new buyer, sells a drawing whose bytes start with "AC1015 ", opens
 * its details through MarketTestBase and downloads it. They check that the download goes to a
 * "(0)" name beside the older file, leaves that file untouched, is recorded in the drawing
 * database and opens in DwgActivity.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.pojo.DrawingDao;
import com.melreza.minicad.utils.DatabaseManager;
import com.oda_cad2.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying a drawing: the order, payment through the Alipay stand-in, the download. */
public class OrderTest extends MarketTestBase {

    /** Unpaid through Alipay and WeChat; paid (the test's own call), it downloads beside a same-named file and opens the new one. */
    @Test
    public void buyingPaysThenDownloadsAndOpensTheWrittenFile() throws Exception {
        String title = "Buy" + random.nextInt(100000);
        byte[] dwg = ("AC1015 " + title).getBytes();
        File older = new File(PathConstants.MARKET_DIR, title + ".dwg");
        older.getParentFile().mkdirs();
        // The older file holds the single byte 9, so it can be told apart from the download
        // afterwards.
        Files.write(older.toPath(), new byte[]{9});
        login(newAccount("Buyer"));
        DrawingDetailsActivity details = details(sell(title, dwg));
        click(details.DownloadBuy);
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        PayActivity pay = next(details, PayActivity.class);
        assertEquals(pay.getString(R.string.you_download) + title, text(pay.title));

        click(pay, R.id.submit);
        // Submit with no payment method chosen only shows please_pay.
        assertEquals(pay.getString(R.string.please_pay), toast());
        click(pay, R.id.alipay);
        click(pay, R.id.submit);
        // With the test switch off, Alipay and then WeChat each end in their own message, and the
        // drawing stays unbought on the server.
        waitUntil(() -> "用户取消".equals(toast()));
        click(pay, R.id.wxpay);
        click(pay, R.id.submit);
        waitUntil(() -> "未安装微信".equals(toast()));
        assertFalse(detail(details.drawingInfo.getId()).isHasBuy());

        PayTask.setPayForTest(true);
        click(pay, R.id.alipay);
        click(pay, R.id.submit);
        // Once paid, a dialog offers the download; its download button starts it.
        waitUntil(() -> pay.payDialog != null && pay.payDialog.isShowing());
        click(pay.payDialog.findViewById(R.id.download));
        waitUntil(() -> pay.downloadDialog.openButton.getVisibility() == View.VISIBLE);
        assertEquals(100, pay.downloadDialog.progressBar.getProgress());
        // title.dwg is taken, so the download is written as title(0).dwg.
        File written = new File(PathConstants.MARKET_DIR, title + "(0).dwg");
        assertArrayEquals(dwg, Files.readAllBytes(written.toPath()));
        assertArrayEquals(new byte[]{9}, Files.readAllBytes(older.toPath()));
        // unique() returns null when no row matches, so assertNotNull proves the written path was
        // recorded.
        assertNotNull(DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                .where(DrawingDao.Properties.Path.eq(written.getPath())).unique());
        click(pay.downloadDialog.openButton);
        assertEquals(written.getPath(), started(pay, DwgActivity.class).getStringExtra("file"));
    }

    /** Bought: the details download it beside a same-named file and open the new one; a failed download shows its message. */
    @Test
    public void detailsDownloadOpensTheWrittenFileOrShowTheFailure() throws Exception {
        // A slash can't be part of a file name; the download uses an underscore in its place.
        String title = "Part/" + random.nextInt(100000);
        byte[] dwg = ("AC1015 " + title).getBytes();
        File older = new File(PathConstants.MARKET_DIR, title.replace('/', '_') + ".dwg");
        older.getParentFile().mkdirs();
        Files.write(older.toPath(), new byte[]{9});
        login(newAccount("Buyer"));
        long id = sell(title, dwg);
        // Bought before the details open, so DownloadBuy downloads at once instead of leading to
        // payment.
        buy(id);
        DrawingDetailsActivity details = details(id);
        click(details.DownloadBuy);
        waitUntil(() -> details.downloadDialog.openButton.getVisibility() == View.VISIBLE);
        File written = new File(PathConstants.MARKET_DIR, title.replace('/', '_') + "(0).dwg");
        assertArrayEquals(dwg, Files.readAllBytes(written.toPath()));
        click(details.downloadDialog.openButton);
        assertEquals(written.getPath(), started(details, DwgActivity.class).getStringExtra("file"));

        // A drawing with no file on the server: its download fails with a message and the download
        // dialog is closed.
        long missing = sell("Gone" + random.nextInt(100000), null);
        buy(missing);
        DrawingDetailsActivity failing = details(missing);
        click(failing.DownloadBuy);
        waitUntil(() -> "没有该文件".equals(toast()));
        assertFalse(failing.downloadDialog.isShowing());
    }
}
