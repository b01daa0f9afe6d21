package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A coordinate system the result uses, referenced by index from coordinates.
 */
public class HCICoordSystem {

    @Expose
    private String id;

    @Expose
    private HCICoordType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HCICoordType getType() {
        return type;
    }

    public void setType(HCICoordType type) {
        this.type = type;
    }
}
