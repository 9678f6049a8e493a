/*
 * Holds the list of font file names that Gson reads from the font list reply; it is null if the
 * key is missing.
 */
package com.melreza.minicad.pojo;

import java.util.List;

/**
 * The backend's font list: the file names under which each font is downloaded.
 */
public class Font {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
