/*
 * A read-only category record: the empty constructor lets Firebase build it, and only getters are
 * exposed.
 */
package com.norronia.earnmoneyapp;

/** A quiz category as stored under Categories/<key>: its picture, its name and how many sets it has. */
public class CategoryModel {

    private String url;
    private String name;
    private int sets;

    public CategoryModel() {
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getSets() {
        return sets;
    }
}
