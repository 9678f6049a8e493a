/*
 * Finds DWG files on storage, keeps the greenDAO Drawing table in step with them, and opens
 * drawings in DwgActivity. The sync, query, add and replace methods all reach the table through
 * DatabaseManager's DAO session. openDrawing ties these together: it finds or inserts the row for
 * a path, launches the viewer, stamps the open time, broadcasts a recent-open update and saves.
 * Other helpers cover name tests, size and age formatting, asset copying and collision-free
 * renaming.
 */
package com.melreza.minicad.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.DrawingDao;
import com.melreza.minicad.ui.DwgActivity;

import org.greenrobot.greendao.Property;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class FileUtils {

    private static final Pattern slashPattern = Pattern.compile("/");

    public static final FileFilter dwgFilter = new DwgFileFilter();
    public static final FileFilter zipFilter = new ZipFileFilter();
    public static final FileFilter dwgRarFilter = new DwgRarFileFilter();

    public static final FileFilter dwgZipRarFilter = new DwgZipRarFileFilter();

    /**
     * Scans under /mnt, down to 10 directory levels including /mnt itself, for DWG files.
     */
    public static List<File> listStorageFiles() {
        return listFiles(new File("/mnt"), 10);
    }

    /**
     * Read once when the class loads, so MyApp's instance must exist by then, and a later locale
     * change does not reach formatTimeAgo.
     */
    private static boolean isChinese = isChineseLocale();


    /**
     * Makes the table match the given list: rows not in the list are deleted and list entries not
     * in the table are inserted, each batch in one transaction. Membership is decided by
     * Drawing.equals. Returns {inserted, deleted}: a table holding A and B with a list of B and C
     * gives {1, 1}.
     */
    public static int[] syncDrawings(List<Drawing> drawings) {
        List<Drawing> allDrawing = queryAllDrawings();
        List<Drawing> shouldDeletes = new ArrayList<>(allDrawing);
        List<Drawing> shouldInsert = new ArrayList<>(drawings);

        shouldDeletes.removeAll(drawings);
        shouldInsert.removeAll(allDrawing);

        DrawingDao drawingDao = DatabaseManager.getInstance().getDaoSession().getDrawingDao();
        drawingDao.insertInTx(shouldInsert);
        drawingDao.deleteInTx(shouldDeletes);
        return new int[]{shouldInsert.size(), shouldDeletes.size()};
    }

    /**
     * Returns every row sorted by the given column, ascending when isAsc is true and descending
     * otherwise.
     */
    public static List<Drawing> queryDrawings(Property order, boolean isAsc) {
        List<Drawing> drawings;
        if (isAsc) {
            drawings = DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                    .orderAsc(order)
                    .list();
        } else {
            DrawingDao drawingDao = DatabaseManager.getInstance().getDaoSession().getDrawingDao();
            drawings = drawingDao.queryBuilder()
                    .orderDesc(order)
                    .list();
        }
        return drawings;
    }

    public static List<Drawing> queryAllDrawings() {
        return queryDrawings(DrawingDao.Properties.Id, true);
    }

    /**
     * Only rows flagged Collect, earliest collect time first.
     */
    public static List<Drawing> getCollectedDrawings() {
        return DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                .where(DrawingDao.Properties.Collect.eq(true))
                .orderAsc(DrawingDao.Properties.CollectTime)
                .list();
    }

    /**
     * Rows that have an open time, newest first; rows never opened are left out.
     */
    public static List<Drawing> getRecentDrawings() {
        return DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                .where(DrawingDao.Properties.OpenTime.isNotNull())
                .orderDesc(DrawingDao.Properties.OpenTime)
                .list();
    }


    /**
     * depth counts levels including the starting directory: depth 1 lists only the files directly
     * inside it, and depth 0 or an unreadable directory gives an empty, immutable list.
     */
    public static List<File> listFiles(File file, int depth) {
        if (depth <= 0) return Collections.emptyList();
        depth = depth - 1;
        List<File> result = new ArrayList<>();
        // dwgFilter also keeps directories, so the loop recurses into them and adds only .dwg
        // files.
        File[] files = file.listFiles(dwgFilter);
        if (files == null) return Collections.emptyList();
        for (File f : files) {
            if (f.isFile()) {
                result.add(f);
            } else {
                result.addAll(listFiles(f, depth));
            }
        }
        return result;
    }

    public static boolean isDwgFile(String name) {
        return name.toLowerCase().matches("^.*?\\.(dwg)$");
    }

    public static boolean isZipFile(String name) {
        return name.toLowerCase().matches("^.*?\\.(zip)$");
    }

    public static boolean isRarFile(String name) {
        return name.toLowerCase().matches("^.*?\\.(rar)$");
    }

    /**
     * True when the path names an existing plain file.
     */
    public static boolean isValidFile(String path) {
        return new File(path).isFile();
    }


    /**
     * Picks the largest binary unit not above the size and formats with two decimals: 1536 gives
     * "1.50KB", 1023 gives "1023.00B".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        // Zero returns early because the "#.00" pattern would format it as ".00".
        if (size == 0)
            return "0B";

        if (size < 1024)
            fileSizeString = df.format((double) size) + "B";
        else if (size < 1048576)
            fileSizeString = df.format((double) size / 1024) + "KB";
        else if (size < 1073741824)
            fileSizeString = df.format((double) size / 1048576) + "MB";
        else
            fileSizeString = df.format((double) size / 1073741824) + "GB";

        return fileSizeString;
    }

    /**
     * Copies only once: an existing target is returned as it is, without comparing content.
     * Returns null if opening the asset or writing the file throws; the partial file is deleted.
     */
    public static File copyAsset(Context context, String assetPath, String target) {
        File targetFile = new File(target);

        if (targetFile.exists()) return targetFile;
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }

        AssetManager assetManager = context.getAssets();

        byte[] buff = new byte[1024];
        int length = -1;
        InputStream fis = null;
        OutputStream outputStream = null;
        try {
            fis = assetManager.open(assetPath);
            outputStream = new FileOutputStream(targetFile);

            while ((length = fis.read(buff)) != -1) {
                outputStream.write(buff, 0, length);
            }

            // On success the streams are closed here, while closeQuietly handles them on the
            // exception path.
            fis.close();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            closeQuietly(fis, outputStream);
            targetFile.delete();
            targetFile = null;
        }
        return targetFile;
    }

    /**
     * Closes each stream that is not null, ignoring errors: for the error paths of copies.
     */
    public static void closeQuietly(Closeable... streams) {
        for (Closeable stream : streams) {
            if (stream == null) continue;
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Only the last dot splits the name, so a taken "archive.tar.gz" becomes "archive.tar(0).gz".
     * Returns null only if every index is already taken.
     */
    public static File uniqueFile(File file) {
        // Do something only if a file with the same name exists
        if (file.exists()) {
            File path = file.getParentFile(),
                    fileName = new File(file.getName());
            String name = fileName.getName(), base = "", ext = "";
            int dot = name.lastIndexOf(".");

            // A name without a dot gets an empty extension, so the counter goes at the end:
            // "notes" becomes "notes(0)".
            if (dot == -1) {
                dot = name.length();
            }

            // Split the name into base name and extension
            base = name.substring(0, dot);
            ext = name.substring(dot);

            // Try name(0).ext, name(1).ext, etc.
            for (int i = 0; i < Integer.MAX_VALUE; i++) {
                name = base + "(" + i + ")" + ext;
                file = new File(path, name);

                // Return the first name that is not taken yet
                if (!file.exists()) {
                    return file;
                }
            }
            return null;
        } else {
            return file;
        }
    }

    /**
     * Renames source to a free name derived from target and returns that file, or returns null
     * when no name was free or renameTo returned false.
     */
    public static File moveFileTo(File source, File target) {
        File tarFile = FileUtils.uniqueFile(target);
        if (tarFile != null && source.renameTo(tarFile))
            return tarFile;
        return null;
    }

    private static boolean isChineseLocale() {
        Locale locale = MyApp.getInstance().getResources().getConfiguration().locale;
        // Matches a language code such as "zh".
        if (locale.getLanguage().endsWith("zh"))
            return true;
        return false;
    }

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Each unit is truncated and a month is 30 days: 90 seconds gives 1 minute, 45 days gives 1
     * month. The number is joined directly to the suffix, as in "5minute(s) ago". A future date
     * gives a negative difference and so the first string.
     */
    public static String formatTimeAgo(Date date) {
        if (date == null) return "";
        String[] cnTime = {"刚刚", "分钟前", "小时前", "天前", "月前"};
        String[] enTime = {"a moment ago", "minute(s) ago", "hour(s) ago", "day(s) ago", "month(s) ago"};
        String[] timeAgos = isChinese ? cnTime : enTime;
        long now = System.currentTimeMillis();
        long diffInSec = (now - date.getTime()) / 1000;

        if (diffInSec < 60)
            return timeAgos[0];
        long diffInMin = diffInSec / 60;
        if (diffInMin < 60)
            return diffInMin + timeAgos[1];
        long diffInHour = diffInMin / 60;
        if (diffInHour < 24)
            return diffInHour + timeAgos[2];
        long diffInDay = diffInHour / 24;
        if (diffInDay < 30)
            return diffInDay + timeAgos[3];
        return diffInDay / 30 + timeAgos[4];
    }

    /**
     * Returns false without any side effect when the drawing is null, has no path, or its file is
     * missing. A drawing without an Id is matched to the row with the same path, and that row
     * replaces the argument, so its stored fields are kept; unique() expects at most one such row.
     */
    public static boolean openDrawing(Context context, Drawing drawing) {
        boolean result = false;
        if (drawing != null && drawing.getPath() != null && new File(drawing.getPath()).exists()) {
            if (drawing.getId() == null) {
                Drawing exist = DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                        .where(DrawingDao.Properties.Path.eq(drawing.getPath()))
                        .unique();
                if (exist == null) {
                    drawing.setId(DatabaseManager.getInstance().getDaoSession().insert(drawing));
                } else {
                    drawing = exist;
                }
            }
            // The open time, broadcast and save happen only after the viewer has been started; the
            // broadcast carries type "recent_open".
            if (startDwgActivity(context, drawing.getPath())) {
                drawing.setOpenTime(new Date());
                Intent intent = new Intent("com.melreza.minicad.action.file_update");
                intent.putExtra("type", "recent_open");
                context.sendBroadcast(intent);

                // By this point the drawing has an Id in every branch, so save updates its row.
                DatabaseManager.getInstance().getDaoSession().getDrawingDao().save(drawing);
                result = true;
            }
        }
        return result;
    }

    /**
     * Passes the path as the "file" extra and returns true once startActivity has returned.
     */
    private static boolean startDwgActivity(Context context, String dwgPath) {
        Intent intent = new Intent(context, DwgActivity.class);
        intent.putExtra("file", dwgPath);
        context.startActivity(intent);
        return true;
    }

    /**
     * Inserts the drawing as a new row and gives it the row's Id, so a later save updates that row.
     */
    public static void addDrawing(Drawing drawing) {
        drawing.setId(DatabaseManager.getInstance().getDaoSession().insert(drawing));
    }

    /**
     * Deletes every row with the drawing's path in one transaction, then inserts the drawing and
     * gives it the new row's Id, leaving it as the only row for that path.
     */
    public static void replaceDrawing(Drawing drawing) {
        List<Drawing> drawings = DatabaseManager.getInstance().getDaoSession().getDrawingDao().queryBuilder()
                .where(DrawingDao.Properties.Path.eq(drawing.getPath()))
                .list();
        DatabaseManager.getInstance().getDaoSession().getDrawingDao().deleteInTx(drawings);
        drawing.setId(DatabaseManager.getInstance().getDaoSession().insert(drawing));
    }
}
