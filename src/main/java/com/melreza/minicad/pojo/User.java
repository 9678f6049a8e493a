/*
 * Mutable holder for an account's name, mobile, password, session token, avatar and cadsee VIP
 * state, with one getter and one setter per field. Nothing here checks or derives values, and
 * cadseeVip and cadseeEndTime are stored separately, so this class does not keep them consistent.
 */
package com.melreza.minicad.pojo;

import java.util.Date;

/**
 * The logged-in account, as the backend returns it. The password is only kept locally.
 */
public class User {

    private String name;
    private String mobile;
    private String password;
    private String token;
    private String avatar;
    private boolean cadseeVip;
    /**
     * The getter and setter pass the same Date object in and out, so a caller that changes that
     * Date also changes this field.
     */
    private Date cadseeEndTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isCadseeVip() {
        return cadseeVip;
    }

    public void setCadseeVip(boolean cadseeVip) {
        this.cadseeVip = cadseeVip;
    }

    public Date getCadseeEndTime() {
        return cadseeEndTime;
    }

    public void setCadseeEndTime(Date cadseeEndTime) {
        this.cadseeEndTime = cadseeEndTime;
    }
}
