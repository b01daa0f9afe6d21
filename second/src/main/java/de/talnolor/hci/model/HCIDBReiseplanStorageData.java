package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Where a connection is stored as a travel plan on the server, to be opened again later.
 */
public class HCIDBReiseplanStorageData {

    @Expose
    private String id;

    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
