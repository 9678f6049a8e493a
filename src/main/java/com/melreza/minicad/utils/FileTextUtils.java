/*
 * Name checks for DWG files and file names, plus an encryption query on RAR entry headers. Its
 * dwgFilter is a separate instance of the same filter class that FileUtils uses.
 */
package com.melreza.minicad.utils;

import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileTextUtils {
    public static final FileFilter dwgFilter = new DwgFileFilter();

    // 判断一个文件名字是否是dwg文件
    public static boolean isDwgFile(String name) {
        // The lazy prefix plus the end anchor make this a case-insensitive suffix test: "Plan.DWG"
        // matches, "a.dwg.bak" does not.
        return name.toLowerCase().matches("^.*?\\.(dwg)$");
    }

    public static boolean isEncrypted(com.github.junrar.rarfile.FileHeader header) {
        return header.isEncrypted();
    }

    // 判断字符串中是否含有特殊字符
    public static boolean hasSpecialChars(String fileName) {
        // Strips whitespace and Unicode punctuation, then returns true at the first remaining char
        // that is neither a letter or digit nor a CJK ideograph in U+4E00 to U+9FA5. "a b.dwg"
        // reduces to "abdwg" and gives false, while "a$b" gives true because '$' is a currency
        // symbol, not punctuation. Any exception is printed and false is returned.
        boolean flag = false;
        try {
            // Each alternative can match the empty string, so replaceAll deletes runs of spaces,
            // tabs, CR and LF while empty matches remove nothing.
            Pattern pattern = Pattern.compile("\\s*|\t*|\r*|\n*");
            Matcher matcher = pattern.matcher(fileName);
            String nameStr = matcher.replaceAll("");
            nameStr = nameStr.replaceAll("\\p{P}", "").trim();
            char[] chars = nameStr != null ? nameStr.toCharArray() : null;
            int length = chars != null ? chars.length : 0;
            for (int i = 0; i < length; i++) {
                if (!Character.isLetterOrDigit(chars[i])) {
                    if (!(chars[i] + "").matches("[\u4e00-\u9fa5]+")) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
