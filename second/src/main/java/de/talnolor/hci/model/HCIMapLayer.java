package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A layer of the map that locations and lines of the result can be shown on.
 */
public class HCIMapLayer {

    @Expose
    private String id;

    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
