package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.melreza.minicad.PathConstants;
import com.oda_cad2.R;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArchiveTest extends LocalTestBase {

    static <T extends Activity> T open(Class<T> screen, File archive) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("file", archive.getPath())).setup().get();
    }

    /** The file that the archive screen started the screen with. */
    static File extracted(Activity from, Class<? extends Activity> screen) {
        return new File(started(from, screen).getStringExtra("file"));
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** A GBK zip's tree, a drawing in a folder and one at the top extracted and opened, a nested zip; UTF-8 names. */
    @Test
    public void zipTreeExtractsDrawingsAndOpensNestedZip() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "L3");
        Charset gbk = Charset.forName("GBK");
        byte[] inner = Files.readAllBytes(zip(new File(dir, "inner.zip"), gbk, "里面.dwg", drawing()).toPath());
        File gbkZip = zip(new File(dir, "gbk.zip"), gbk, "图纸/", null, "图纸/一层.dwg", drawing(),
                "总图.dwg", drawing(), "inner.zip", inner, "readme.txt", new byte[1]);
        LocalZIPActivity zip = open(LocalZIPActivity.class, gbkZip);
        RecyclerView list = list(zip);
        assertEquals(Arrays.asList("图纸", "总图.dwg", "inner.zip"), titles(list));

        tap(row(list, "图纸"));
        assertEquals(Arrays.asList("一层.dwg"), titles(list));
        tap(row(list, "一层.dwg"));
        File floor = extracted(zip, DwgActivity.class);
        assertEquals(new File(PathConstants.DWG_DIR, "图纸/一层.dwg").getCanonicalFile(), floor);
        assertArrayEquals(drawing(), Files.readAllBytes(floor.toPath()));
        zip.onBackPressed();
        assertFalse(zip.isFinishing());
        tap(row(list, "总图.dwg"));
        assertEquals(new File(PathConstants.DWG_DIR, "总图.dwg").getCanonicalFile(), extracted(zip, DwgActivity.class));
        tap(row(list, "inner.zip"));
        LocalZIPActivity nested = open(LocalZIPActivity.class, extracted(zip, LocalZIPActivity.class));
        assertEquals(Arrays.asList("里面.dwg"), titles(list(nested)));
        zip.onBackPressed();
        assertTrue(zip.isFinishing());

        File utf8Zip = zip(new File(dir, "utf8.zip"), StandardCharsets.UTF_8, "文件夹/", null, "文件夹/二层.dwg", drawing(),
                "平面图.dwg", drawing());
        assertEquals(Arrays.asList("文件夹", "平面图.dwg"), titles(list(open(LocalZIPActivity.class, utf8Zip))));
    }

    /** A rar's tree, a drawing extracted to MiniCAD/dwg and opened, a nested rar to MiniCAD/rar. */
    @Test
    public void rarTreeExtractsDrawingAndOpensNestedRar() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "L4");
        new File(PathConstants.DWG_DIR).mkdirs();
        byte[] inner = Files.readAllBytes(rar(new File(dir, "inner.rar"), false, "b.dwg", drawing()).toPath());
        LocalRARActivity rar = open(LocalRARActivity.class, rar(new File(dir, "outer.rar"), false, "plans", null,
                "plans\\a.dwg", drawing(), "top.dwg", drawing(), "nested.rar", inner, "readme.txt", new byte[1]));
        RecyclerView list = list(rar);
        assertEquals(Arrays.asList("plans", "top.dwg", "nested.rar"), titles(list));

        tap(row(list, "plans"));
        assertEquals(Arrays.asList("a.dwg"), titles(list));
        rar.onBackPressed();
        assertEquals(Arrays.asList("plans", "top.dwg", "nested.rar"), titles(list));
        tap(row(list, "top.dwg"));
        File top = extracted(rar, DwgActivity.class);
        assertEquals(new File(PathConstants.DWG_DIR).getCanonicalFile(), top.getParentFile());
        assertArrayEquals(drawing(), Files.readAllBytes(top.toPath()));
        tap(row(list, "nested.rar"));
        File nested = extracted(rar, LocalRARActivity.class);
        assertEquals(new File(PathConstants.RAR_DIR, "nested.rar").getCanonicalFile(), nested.getCanonicalFile());
        assertEquals(Arrays.asList("b.dwg"), titles(list(open(LocalRARActivity.class, nested))));
        rar.onBackPressed();
        assertTrue(rar.isFinishing());
    }

    /** A broken zip, an encrypted zip and rar give their toasts; an entry "../x.dwg" is not written outside MiniCAD/dwg. */
    @Test
    public void brokenEncryptedAndEscapingArchives() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "rules");
        File broken = new File(dir, "broken.zip");
        dir.mkdirs();
        Files.write(broken.toPath(), "not a zip".getBytes());
        assertEquals(open(LocalZIPActivity.class, broken).getString(R.string.file_error), ShadowToast.getTextOfLatestToast());

        ZipParameters secret = new ZipParameters();
        secret.setEncryptFiles(true);
        secret.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        secret.setPassword("secret");
        new ZipFile(new File(dir, "locked.zip")).addFile(dwg(dir, "a.dwg", 10), secret);
        LocalZIPActivity zip = open(LocalZIPActivity.class, new File(dir, "locked.zip"));
        tap(row(list(zip), "a.dwg"));
        assertEquals(zip.getString(R.string.encrypted), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(zip).getNextStartedActivity());
        ShadowToast.reset();
        LocalRARActivity rar = open(LocalRARActivity.class, rar(new File(dir, "locked.rar"), true, "a.dwg", drawing()));
        tap(row(list(rar), "a.dwg"));
        assertEquals(rar.getString(R.string.encrypted), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rar).getNextStartedActivity());

        File outside = new File(PathConstants.ROOT_DIR, "x.dwg");
        zip = open(LocalZIPActivity.class, zip(new File(dir, "escape.zip"), StandardCharsets.UTF_8, "../x.dwg", drawing()));
        tap(row(list(zip), ".."));
        tap(row(list(zip), "x.dwg"));
        assertFalse(outside.exists());
        assertNull(shadowOf(zip).getNextStartedActivity());
    }
}
