/*
 * Holds a read-only version check reply. It has getters only, so its three values are whatever the
 * instance was filled with.
 */
package com.melreza.minicad.pojo;

/**
 * A version check: result 0 means the app is the latest, otherwise versionName and desc tell of
 * the newer one.
 */
public class Version {

    private int result;
    private String versionName;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDesc() {
        return desc;
    }
}
