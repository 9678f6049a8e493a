// Stand-in for the CAD rendering engine (native library com.opendesign.android.cadmini), which is
// not rebuilt. It keeps the view state the app sets and opens only files with a DWG version header.
package com.opendesign.android;

import com.oda_cad.data.OdaLayerItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class cadmini {

    private static String filePath;
    // Every DWG has layer "0" and the layout "Model".
    private static boolean layer0Off;
    private static float scale = 1f, offsetX, offsetY;
    private static float rangeX = -1, rangeY = -1;

    /** Number of drawings the engine holds: 1 after a successful open, 0 after close. */
    public static synchronized int getnumRefs() {
        return filePath == null ? 0 : 1;
    }

    /** Layer, layout and view are reset by open. */
    public static synchronized void init() {
        filePath = null;
        rangeX = rangeY = -1;
    }

    public static synchronized void close() {
        filePath = null;
    }

    // The font path and the open flags concern text, blocks and line styles, which the placeholder
    // does not draw.

    public static synchronized void setFontFillPath(String path) {
    }

    public static synchronized void setOpenAllFont(int flag) {
    }

    public static synchronized void setOpenRetrograde(int flag) {
    }

    public static synchronized void setOpenDrawBlocks(int flag) {
    }

    public static synchronized void setOpenlinear(int flag) {
    }

    public static synchronized void setOpenLineWidth(int flag) {
    }

    /**
     * Opens a readable file that starts with a DWG version header ("AC10" and two digits, e.g.
     * AC1015). missingFonts is left empty: the stand-in draws no text styles.
     */
    public static synchronized boolean open(String path, ArrayList<String> missingFonts) {
        byte[] header = new byte[6];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            n = in.readNBytes(header, 0, 6);
        } catch (IOException | NullPointerException e) {
            return false;
        }
        // Only the six-byte header is checked; unlike a real DWG loader, nothing past it is
        // parsed, so any file with such a header opens.
        if (n < 6 || !new String(header, 0, 6).matches("AC10\\d\\d")) return false;
        filePath = path;
        layer0Off = false;
        viewZoomExtents();
        return true;
    }

    /** Path of the open drawing, or null; read by the placeholder view. */
    public static synchronized String getFilePath() {
        return filePath;
    }

    public static synchronized void getLayer(ArrayList<OdaLayerItem> layers) {
        // Only layer 0 is ever listed, whatever layers the file defines.
        if (filePath != null) layers.add(new OdaLayerItem(0, "0", layer0Off));
    }

    /** off is 1 to turn the layer off, 0 to turn it on. */
    public static synchronized void setLayerCheck(int id, int off) {
        if (id == 0) layer0Off = off != 0;
    }

    public static synchronized boolean isLayerOff(int id) {
        return id == 0 && layer0Off;
    }

    /** Adds the layout names and returns the index of the active one. */
    public static synchronized int getLayouts(ArrayList<String> layouts) {
        if (filePath == null) return -1;
        layouts.add("Model");
        return layouts.indexOf("Model");
    }

    /** "Model", the only layout, stays the active one. */
    public static synchronized void setLayout(String name) {
    }

    public static synchronized void dolly(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
    }

    public static synchronized void viewScale(float factor) {
        scale *= factor;
    }

    public static synchronized void viewZoomExtents() {
        scale = 1f;
        offsetX = offsetY = 0;
    }

    public static synchronized void viewRegen() {
        // Nothing is cached: the next frame draws from the current state.
    }

    /** Sets the range point in view pixels; (-1, -1) turns the range off. */
    public static synchronized void viewRange(float x, float y) {
        rangeX = x;
        rangeY = y;
    }

    /** The placeholder view takes its size from its own layout. */
    public static synchronized void viewConfigurationChanged(boolean flag, float width, float height) {
    }

    /** The placeholder is flat: there is no 3D view to orbit. */
    public static synchronized boolean viewCanRotate() {
        return false;
    }

    public static synchronized void viewOrbit(float x, float y) {
    }

    public static synchronized float getScale() {
        return scale;
    }

    public static synchronized float getOffsetX() {
        return offsetX;
    }

    public static synchronized float getOffsetY() {
        return offsetY;
    }

    public static synchronized float getRangeX() {
        return rangeX;
    }

    public static synchronized float getRangeY() {
        return rangeY;
    }
}
