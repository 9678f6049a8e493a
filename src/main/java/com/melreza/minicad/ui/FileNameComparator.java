/*
 * Orders File entries for LocalSearchActivity by kind first and then by name, ignoring case within
 * each kind.
 */
package com.melreza.minicad.ui;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator {
    final LocalSearchActivity activity;

    FileNameComparator(LocalSearchActivity localSearchActivity) {
        this.activity = localSearchActivity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // The Comparator is raw, so both arguments are cast to File, and any other type throws
        // ClassCastException.
        return compareFiles((File) obj, (File) obj2);
    }

    // Same kind: by name ignoring case; otherwise files come before directories
    public int compareFiles(File file, File file2) {
        boolean isDirectory = file.isDirectory();
        boolean isDirectory2 = file2.isDirectory();
        // For example, folder "A" against file "b" returns 1, so the folder sorts after the file.
        return isDirectory == isDirectory2 ? file.getName().compareToIgnoreCase(file2.getName()) : isDirectory ? 1 : -1;
    }
}
