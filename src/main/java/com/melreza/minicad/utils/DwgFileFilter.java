/*
 * Accepts directories, so recursive listing can descend into them, and files whose name ends in
 * .dwg in any letter case.
 */
package com.melreza.minicad.utils;

import java.io.File;
import java.io.FileFilter;

final class DwgFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory())
            return true;
        return FileUtils.isDwgFile(pathname.getName());
    }
}
