/*
 * Narrows a directory listing to readable folders, so they can still be browsed, and to drawing
 * files whose names contain the keyword.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.utils.FileUtils;

import java.io.File;
import java.io.FileFilter;

final class FileNameFilter implements FileFilter {
    final String keyword;

    FileNameFilter(String keyword) {
        this.keyword = keyword;
    }

    // Accepts readable directories and drawings whose name contains the keyword
    @Override
    public boolean accept(File file) {
        // The keyword match uses String.contains, so it is case-sensitive.
        if ((file.isDirectory() && file.canRead()) || (file.getName().contains(this.keyword) && FileUtils.isDwgFile(file.getName()))) {
            return true;
        }
        return false;
    }
}
