/*
 * Accepts directories and files whose names end in .dwg or .rar, letter case ignored, using the
 * FileUtils name checks.
 */
package com.melreza.minicad.utils;

import java.io.File;
import java.io.FileFilter;

final class DwgRarFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory()) return true;
        return FileUtils.isDwgFile(pathname.getName()) || FileUtils.isRarFile(pathname.getName());
    }
}
