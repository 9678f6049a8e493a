// Stand-in for the CAD renderer's layer item (com.oda_cad.data.OdaLayerItem), which is not rebuilt.
package com.oda_cad.data;

public class OdaLayerItem {

    private final int id;
    private final String name;
    private boolean off;

    public OdaLayerItem(int id, String name, boolean off) {
        this.id = id;
        this.name = name;
        this.off = off;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOff() {
        return off;
    }

    public void setOff(boolean off) {
        this.off = off;
    }
}
