package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A stored location the server recognised again under a new identity.
 */
public class HCIRevitalizedLocation {

    /** identity the client sent */
    @Expose
    private String oldLid;

    /** index into the common location list of the location it is now */
    @Expose
    private Integer locX;

    public String getOldLid() {
        return oldLid;
    }

    public void setOldLid(String oldLid) {
        this.oldLid = oldLid;
    }

    public Integer getLocX() {
        return locX;
    }

    public void setLocX(Integer locX) {
        this.locX = locX;
    }
}
