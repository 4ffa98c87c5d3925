package com.priravan.models;

/**
 * One website (sub-domain) parsed by Gson from {"id", "name"}.
 */
public class WebsiteResponseModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
