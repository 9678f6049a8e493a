/*
 * Narrows a file browser listing to one kind of archive while keeping every folder, so the user
 * can still open them.
 */
package com.melreza.minicad.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts every directory, and files with a .zip extension.
 */
final class ZipFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory()) return true;
        return FileUtils.isZipFile(pathname.getName());
    }
}
