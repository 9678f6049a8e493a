package com.melreza.minicad.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts every directory so that searches can descend, and files with a .dwg extension.
 */
final class DwgNameFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory()) return true;
        return FileTextUtils.isDwgFile(pathname.getName());
    }
}
