/*
 * Builds a name tree from the flat header list of a ZIP read with zip4j, using the same steps as
 * the RAR variant. Each addFile call splits the entry path on "/", reuses or creates a child per
 * segment, and stores the zip4j header on the final node. Folders that only appear as parts of
 * longer paths remain isDir true with no header. toString walks the tree recursively into
 * name/data text.
 */
package com.melreza.minicad.pojo;

import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.model.FileHeader;

public class ZIPFile {

    public ZIPFile parentZIP;
    public boolean isDir = true;
    public String name;
    public FileHeader entity;
    /**
     * Insertion-ordered list. Lookups by name scan it from the start each time.
     */
    public List<ZIPFile> chirldren = new ArrayList<>();

    public ZIPFile() {
    }

    public ZIPFile getParentZIP() {
        return parentZIP;
    }

    public void setParentZIP(ZIPFile parentZIP) {
        this.parentZIP = parentZIP;
    }

    private ZIPFile findByName(String name) {
        if (chirldren != null) {
            for (int i = 0; i < chirldren.size(); i++) {
                ZIPFile datum = chirldren.get(i);
                // Uses case-sensitive exact comparison. A name that differs only in case becomes a
                // separate sibling.
                if (datum.name.equals(name))
                    return datum;
            }
            return null;
        }
        return null;
    }

    /**
     * Example: after "docs/a.dwg", adding "docs/b.dwg" finds "docs" at pos 0 and creates only
     * "b.dwg" at pos 1. Recursion ends when pos + 1 equals the segment count, and that node takes
     * the header and its directory flag.
     */
    private void setArchive(ZIPFile archive, String path[], int pos, FileHeader entity) {
        ZIPFile target = archive.findByName(path[pos]);
        if (target == null) {
            target = new ZIPFile();
            target.name = path[pos];
            target.setParentZIP(archive);
            archive.chirldren.add(target);
        }

        if (path.length == pos + 1) {
            target.isDir = entity.isDirectory();
            target.entity = entity;
        } else {
            setArchive(target, path, pos + 1, entity);
        }
    }

    public void addFile(String path, FileHeader entity) {
        // "x/y/" splits to [x, y] because trailing empties are dropped. "/x" gives an empty first
        // segment, which becomes a child named "".
        String[] p = path.split("/");
        setArchive(this, p, 0, entity);
    }

    @Override
    public String toString() {
        String json = "";
        json += "{";
        json += "\"name\":\"" + name + "\",";
        json += "\"data\":[";
        for (ZIPFile child : chirldren) {
            // Recursion renders every descendant, with a comma after each child.
            json += child + ",";
        }
        json += "]";
        json += "}";
        return json;
    }
}
