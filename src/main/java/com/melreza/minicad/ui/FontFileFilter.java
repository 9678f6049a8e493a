/*
 * Accepts only regular files when FontListCallback lists the font directory, so subdirectory names
 * never count as local fonts.
 */
package com.melreza.minicad.ui;

import java.io.File;
import java.io.FileFilter;

class FontFileFilter implements FileFilter {

    final FontListCallback outer;

    FontFileFilter(FontListCallback outer) {
        this.outer = outer;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isFile();
    }
}
