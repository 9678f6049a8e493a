/*
 * Holds a market category's id and display name, filled by Gson from the categories reply.
 */
package com.melreza.minicad.pojo;

/**
 * A market category; its id is the type that the market list is asked for.
 */
public class Category {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
