/*
 * Models one file or folder as a record. There are two ways to build one: from a java.io.File,
 * which reads the path, name, size and a file/directory flag from disk, or from stored values
 * through the full constructor. toJSON exposes only the path, name and collect flag. Two records
 * are equal when both have ids and the ids match, or when their paths match. That lets a record
 * made from a File match a saved record for the same path, and is why hashCode uses only the path.
 */
package com.melreza.minicad.pojo;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Drawing {

    private Long id;
    private String path;
    private Date openTime;
    private Date createTime;
    private Date collectTime;
    /**
     * Set to 0 for records built from a File. Only the full constructor or setPid gives it another
     * value.
     */
    private long pid;

    private boolean collect;

    private String name;
    private int type;
    private long length;

    public Drawing(File file) {
        try {
            // The canonical form resolves "." and "..", so the same file reached by different
            // paths yields one path string, which equals and hashCode compare. If canonicalisation
            // throws, the absolute path is used, which may keep such segments.
            path = file.getCanonicalPath();
        } catch (IOException ioException) {
            path = file.getAbsolutePath();
        }
        // Records the moment this object is built, not any file timestamp. openTime and
        // collectTime stay null until set.
        createTime = new Date();
        collect = false;
        name = file.getName();
        // File.length gives 0 for a path that does not exist, and its value for a directory is
        // unspecified.
        length = file.length();
        // A regular file gives 1. A directory or a missing path gives 0.
        type = file.isFile() ? 1 : 0;
        pid = 0;
    }

    public Drawing(Long id, String path, Date openTime, Date createTime, Date collectTime, boolean collect, String name, int type, long length, long pid) {
        this.id = id;
        this.path = path;
        this.openTime = openTime;
        this.createTime = createTime;
        this.collectTime = collectTime;
        this.collect = collect;
        this.name = name;
        this.type = type;
        this.length = length;
        this.pid = pid;
    }

    /**
     * All fields keep Java defaults: null references, collect false, and type, length and pid 0.
     */
    public Drawing() {
    }

    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        // Each put has its own try, so a failure on one key does not stop the others from being
        // added. With org.json, putting a null value removes the key, so a null path or name is
        // simply absent from the result.
        try {
            object.put("path", path);
        } catch (JSONException e) {}
        try {
            object.put("name", name);
        } catch (JSONException e) {}
        try {
            object.put("collect", collect);
        } catch (JSONException e) {}
        return object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Example: a saved record (id 5, "/a/x.dwg") against a new one (id null, "/a/x.dwg"). The
        // id test fails because one id is null, the path test passes, so they are equal. When this
        // record's path is null, only matching ids can make it equal.
        return (id != null && ((Drawing) o).id != null && id.equals(((Drawing) o).id)) || (path != null && path.equals(((Drawing) o).path));
    }

    @Override
    public int hashCode() {
        // The path's hash, or 0 without a path: a saved record and an unsaved one for the same
        // path are equal, so the id can't take part.
        return path == null ? 0 : path.hashCode();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Date openTime) {
        this.openTime = openTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(Date collectTime) {
        this.collectTime = collectTime;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
}
