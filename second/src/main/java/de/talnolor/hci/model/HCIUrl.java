package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A link in the result, referenced by index from messages and journeys.
 */
public class HCIUrl {

    @Expose
    private String name;

    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
