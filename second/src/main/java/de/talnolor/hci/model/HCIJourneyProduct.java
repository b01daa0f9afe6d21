package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * The product (line) a journey runs as between two of its stops; a journey can change its line name on the way.
 */
public class HCIJourneyProduct {

    /** index into the common product list */
    @Expose
    private Integer prodX;

    @Expose
    private Integer fLocX;

    @Expose
    private Integer tLocX;

    public Integer getProdX() {
        return prodX;
    }

    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    public Integer getFLocX() {
        return fLocX;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public Integer getTLocX() {
        return tLocX;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }
}
