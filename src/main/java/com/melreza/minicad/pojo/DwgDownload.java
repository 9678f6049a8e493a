/*
 * Keeps a daily or coded drawing's details, and can save them to JSON text and read them back so
 * they can be stored and restored with the same four fields.
 */
package com.melreza.minicad.pojo;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A daily or coded drawing: its file name, size text and code, and when it was fetched.
 */
public class DwgDownload implements Serializable {

    private String name;
    private String size;
    private String code;
    private long time;

    /**
     * Used by Gson when it parses an instance, and by callers that fill the fields through the
     * setters.
     */
    public DwgDownload() {
    }

    /** Reads the JSON that toJSON wrote. */
    public DwgDownload(String json) {
        // Parses into a temporary object and copies its fields, since a constructor cannot replace
        // this; Gson leaves out null fields when writing, and they come back as null.
        DwgDownload d = new Gson().fromJson(json, DwgDownload.class);
        name = d.name;
        size = d.size;
        code = d.code;
        time = d.time;
    }

    public String toJSON() {
        return new Gson().toJson(this);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public String getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
