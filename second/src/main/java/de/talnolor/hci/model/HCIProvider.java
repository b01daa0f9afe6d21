package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * An operator or data provider named in the result, with a link to its pages.
 */
public class HCIProvider {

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
