/*
 * Holds a read-only plan entry: an id, a title, a current and an original price, and a tag. The
 * two prices are plain doubles, and nothing here relates them.
 */
package com.melreza.minicad.pojo;

/**
 * A VIP plan.
 */
public class VIP {

    private long id;
    private String title;
    private double money;
    private double originPrice;
    private String tag;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public String getTag() {
        return tag;
    }
}
