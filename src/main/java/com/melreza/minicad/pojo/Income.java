/*
 * Holds one sale record as a drawing title, the amount earned and the time it was added. There are
 * no setters, so this class never changes the values.
 */
package com.melreza.minicad.pojo;

import java.util.Date;

/**
 * One sale of a drawing the user uploaded.
 */
public class Income {

    private String title;
    private double income;
    private Date addTime;

    public String getTitle() {
        return title;
    }

    public double getIncome() {
        return income;
    }

    public Date getAddTime() {
        return addTime;
    }
}
