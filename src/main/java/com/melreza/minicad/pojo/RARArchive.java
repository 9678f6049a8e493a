/*
 * Turns the flat list of entries in a junrar-read archive into a tree of names. The object it is
 * called on acts as the root. addFile splits an entry path on "/" and walks down, creating one
 * child per missing segment, then attaches the header to the last node. Intermediate nodes created
 * on the way keep isDir true and a null entity until an entry for that exact path is added.
 * toString renders the whole tree recursively as name/data text.
 */
package com.melreza.minicad.pojo;

import com.github.junrar.rarfile.FileHeader;

import java.util.ArrayList;
import java.util.List;

public class RARArchive {

    public RARArchive parentRAR;
    public boolean isDir = true;
    public String name;
    public FileHeader entity;
    /**
     * Children are kept in insertion order, and findByName searches them linearly.
     */
    public List<RARArchive> chirldren = new ArrayList<>();

    public RARArchive() {
    }

    public RARArchive getParentRAR() {
        return parentRAR;
    }

    public void setParentRAR(RARArchive parentRAR) {
        this.parentRAR = parentRAR;
    }

    private RARArchive findByName(String name) {
        if (chirldren != null) {
            for (int i = 0; i < chirldren.size(); i++) {
                RARArchive datum = chirldren.get(i);
                // Matching is exact and case-sensitive. Nodes made by setArchive always have a
                // non-null name, since it comes from a split segment.
                if (datum.name.equals(name))
                    return datum;
            }
            return null;
        }
        return null;
    }

    /**
     * Example on an empty root: adding "a/b/c.dwg" creates "a" at pos 0, "b" under it at pos 1,
     * and "c.dwg" at pos 2, which takes the header and its isDirectory flag. Adding "a/b" later
     * reuses both nodes and just sets b's header. Adding the same path twice overwrites the
     * earlier header.
     */
    private void setArchive(RARArchive archive, String path[], int pos, FileHeader entity) {
        RARArchive target = archive.findByName(path[pos]);
        if (target == null) {
            target = new RARArchive();
            target.name = path[pos];
            target.setParentRAR(archive);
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
        // String.split drops trailing empty strings, so "a/b/" gives [a, b]. A leading "/" yields
        // an empty first segment and therefore a child named "". Only "/" separates segments here.
        String[] p = path.split("/");
        setArchive(this, p, 0, entity);
    }

    @Override
    public String toString() {
        String json = "";
        json += "{";
        json += "\"name\":\"" + name + "\",";
        json += "\"data\":[";
        for (RARArchive child : chirldren) {
            // Each child is rendered by its own recursive toString and followed by a comma, so the
            // output covers the entire subtree below this node.
            json += child + ",";
        }
        json += "]";
        json += "}";
        return json;
    }
}
