package com.priravan.models;

/**
 * One site parsed by Gson from {"id", "name"}. The name is null when the server sends no site.
 */
public class SiteResponseModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
