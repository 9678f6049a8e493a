/*
 * Turns a date into display text using the shared formatter held in FileUtils.dateFormat.
 */
package com.melreza.minicad.utils;

import java.util.Date;

public class DateUtils {

    /**
     * Formats as "yyyy-MM-dd HH:mm" in the default time zone; a null date gives "".
     */
    public static String format(Date date) {
        if (date == null) return "";
        return FileUtils.dateFormat.format(date);
    }
}
