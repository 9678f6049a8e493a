/*
 * Lets a file browser listing keep every folder navigable while showing only drawings and
 * archives. The extension checks are left to FileUtils.
 */
package com.melreza.minicad.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts every directory, and files with a .dwg, .zip or .rar extension.
 */
final class DwgZipRarFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory()) return true;
        String name = pathname.getName();
        return FileUtils.isDwgFile(name) || FileUtils.isZipFile(name) || FileUtils.isRarFile(name);
    }
}
