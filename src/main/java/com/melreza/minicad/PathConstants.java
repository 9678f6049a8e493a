/*
 * Storage paths under a MiniCAD folder on external storage, each ending in a slash so file names
 * append directly, plus the sample drawing asset names.
 */
package com.melreza.minicad;

import android.os.Environment;

public interface PathConstants {

    String ROOT_DIR = Environment.getExternalStorageDirectory() + "/MiniCAD/";
    String DWG_DIR = ROOT_DIR + "dwg/";
    String RAR_DIR = ROOT_DIR + "rar/";
    String ZIP_DIR = ROOT_DIR + "zip/";
    String MARKET_DIR = ROOT_DIR + "market/";
    String FONT_DIR = ROOT_DIR + "font/";
    String TEMP_DIR = ROOT_DIR + "temp/";

    String[] SAMPLE_FILES = {
            "sample.dwg",
    };
}
