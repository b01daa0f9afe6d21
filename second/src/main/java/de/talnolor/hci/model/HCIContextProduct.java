package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * The product a product was derived from in a context, e.g. the line a replacement bus stands in for.
 */
public class HCIContextProduct {

    @Expose
    private String name;

    /** index into the common product list */
    @Expose
    private Integer prodX;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProdX() {
        return prodX;
    }

    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }
}
