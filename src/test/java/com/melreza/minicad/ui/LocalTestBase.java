/*
 * Shared helpers for the local-file UI tests: reading rows and titles off a RecyclerView, and
 * writing drawings, zip and RAR archives into storage. sdcard() maps /mnt/sdcard onto
 * Robolectric's external storage with a symbolic link only when that path does not exist, and the
 * @After method removes the link only if this test made it. Row helpers idle the main looper
 * before reading so that posted adapter updates are laid out, and they see only the child views
 * currently attached.
 */
package com.melreza.minicad.ui;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melreza.minicad.AppTestBase;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import org.junit.After;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Rows of the lists; drawings and archives placed in storage. */
abstract class LocalTestBase extends AppTestBase {

    /**
     * A fixed host path, so it exists outside Robolectric's sandbox and is shared by every test
     * run on the machine.
     */
    static final Path SDCARD = Paths.get("/mnt/sdcard");
    /**
     * Set only when this test created the link, so a real /mnt/sdcard is never deleted in cleanup.
     */
    private boolean linked;

    /** /mnt/sdcard, made to point at the external storage directory when the machine has none. */
    File sdcard() throws IOException {
        lockMachine();
        // Files.exists follows links, so a link whose target is gone counts as missing and is
        // removed before a new one is made.
        if (Files.isSymbolicLink(SDCARD) && !Files.exists(SDCARD)) Files.delete(SDCARD); // left by a stopped run
        if (!Files.exists(SDCARD)) {
            Files.createSymbolicLink(SDCARD, Environment.getExternalStorageDirectory().toPath());
            linked = true;
        }
        return SDCARD.toFile();
    }

    @After
    public void unlinkSdcard() throws IOException {
        // Deletes the link itself, not the storage directory it points to.
        if (linked) Files.delete(SDCARD);
    }

    /** The row of the list whose title is the name. */
    static View row(RecyclerView list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title.getText().toString().equals(name)) return list.getChildAt(i);
        }
        // The failure lists the titles that were shown, so a wrong name or a stale list is visible
        // in the test report.
        throw new AssertionError("no row " + name + " in " + titles(list));
    }

    /**
     * Titles come in the order of the attached child views, which is the order the list lays out
     * on screen.
     */
    static List<String> titles(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    /** A drawing file with the DWG header, padded to the size. */
    static File dwg(File dir, String name, int size) throws IOException {
        // size must be at least 6 for the header copy; the rest of the array stays zero bytes.
        dir.mkdirs();
        byte[] bytes = new byte[size];
        System.arraycopy("AC1015".getBytes(), 0, bytes, 0, 6);
        return Files.write(new File(dir, name).toPath(), bytes).toFile();
    }

    /** A drawing in MiniCAD/dwg with its database row. */
    static Drawing stored(String name, int size) throws IOException {
        // The file goes into PathConstants.DWG_DIR and the database row is added at once, so
        // callers that change fields must update the row themselves.
        Drawing drawing = new Drawing(dwg(new File(PathConstants.DWG_DIR), name, size));
        FileUtils.addDrawing(drawing);
        return drawing;
    }

    /**
     * A RAR 4 archive of stored entries: name, then bytes (null for a folder). Blocks: marker,
     * main header, a file header per entry (its CRC the low 16 bits of the CRC32 from the type
     * byte on), the data, the end block.
     */
    static File rar(File file, boolean encrypted, Object... entries) throws IOException {
        // Entries come in pairs of name and data, so an odd count throws once it reads past the
        // end of the array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00});
        block(out, 0x73, 0, new byte[6]);
        for (int i = 0; i < entries.length; i += 2) {
            byte[] name = ((String) entries[i]).getBytes(StandardCharsets.US_ASCII);
            // A folder is written as an entry with empty data, so its sizes and CRC come from zero
            // bytes.
            byte[] data = entries[i + 1] == null ? new byte[0] : (byte[]) entries[i + 1];
            CRC32 crc = new CRC32();
            crc.update(data);
            // The body is 25 fixed bytes plus the name; for "a.dwg" that is 30 bytes, so block()
            // writes a header size of 37. Packed and unpacked sizes are both data.length because
            // the data is stored as is.
            ByteBuffer head = ByteBuffer.allocate(25 + name.length).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(data.length).putInt(data.length).put((byte) 0).putInt((int) crc.getValue()).putInt(0)
                    .put((byte) 20).put((byte) 0x30).putShort((short) name.length)
                    .putInt(entries[i + 1] == null ? 0x10 : 0x20).put(name);
            // The encrypted flag changes only header bits; the data that follows is written
            // exactly as given.
            block(out, 0x74, 0x8000 | (encrypted ? 0x04 : 0) | (entries[i + 1] == null ? 0xe0 : 0), head.array());
            out.write(data);
        }
        // The end block has an empty body, so its header size is 7.
        block(out, 0x7b, 0x4000, new byte[0]);
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), out.toByteArray()).toFile();
    }

    /**
     * Builds type, flags, size and body, then writes a 2-byte CRC ahead of them; the size 7 + body
     * counts those 2 CRC bytes plus 5 header bytes, e.g. 13 for the 6-byte main header body.
     */
    private static void block(ByteArrayOutputStream out, int type, int flags, byte[] body) {
        ByteBuffer head = ByteBuffer.allocate(5 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body);
        CRC32 crc = new CRC32();
        crc.update(head.array());
        // write(int) keeps only the low 8 bits, so these two calls store the low 16 bits of the
        // CRC32 little endian, taken over the type byte and everything after it.
        out.write((int) crc.getValue());
        out.write((int) crc.getValue() >> 8);
        out.write(head.array(), 0, head.capacity());
    }

    /** A zip with names in the charset: name, then bytes (null for a folder). */
    static File zip(File file, Charset charset, Object... entries) throws IOException {
        file.getParentFile().mkdirs();
        // The charset sets how entry names are encoded; the stream is closed by
        // try-with-resources, which writes the zip's central directory.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file), charset)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                // A null data entry gets no bytes written, giving an empty entry under that name.
                if (entries[i + 1] != null) out.write((byte[]) entries[i + 1]);
                out.closeEntry();
            }
        }
        return file;
    }

    /** The DWG header and a little more, as a drawing inside an archive. */
    static byte[] drawing() {
        // Starts with the same header bytes as dwg(), so a file taken out of an archive is treated
        // as a drawing.
        return "AC1015 drawing".getBytes();
    }
}
