package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Input for a location search. maxLoc defaults to 25, while field and loc stay null until set.
 */
public class HCILocationInput {

    /**
     * Indicates whether the searched var is meta data for country or stop data. Possible types:
     * {@link HCILocationField#D} for countries and {@link HCILocationField#S} for stops.
     */
    @Expose
    private HCILocationField field;

    /**
     * Absolute reference point, where to search around; this element overwrites a value retrieved
     * by GPS positioning which is transmitted as regular location in confReq.getPos.
     */
    @Expose
    private HCILocation loc;

    /**
     * Starts empty, not null, so callers can add filters straight away.
     */
    @Expose
    private List<HCILocationFilter> locFltrL = new ArrayList<HCILocationFilter>();

    /**
     * The maximum amount of stops/countries of each type that the back system is supposed to return.
     */
    @Expose
    @DefaultValue("25")
    private Integer maxLoc = 25;

    @Expose
    private String prvCtx;

    public HCILocationField getField() {
        return field;
    }

    /**
     * Returns null until setLoc is called.
     */
    public HCILocation getLoc() {
        return loc;
    }

    /**
     * Returns the live list; adding to it changes this input.
     */
    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
    }

    /**
     * Returns the maximum amount of stops/countries of each type that the back system is supposed
     * to return.
     *
     * @return
     */
    public Integer getMaxLoc() {
        // Per the field comment the limit applies to each type, so with two types up to 50 results
        // may come back by default.
        return maxLoc;
    }

    @Nullable
    public String getPrvCtx() {
        return prvCtx;
    }

    /**
     * Sets the indicates whether the searched var is meta data for country or stop data. Possible
     * types: {@link HCILocationField#D} for countries and {@link HCILocationField#S} for stops.
     *
     * @param field
     */
    public void setField(@NonNull HCILocationField field) {
        this.field = field;
    }

    /**
     * Sets the absolute reference point, where to search around; this element overwrites a value
     * retrieved by GPS positioning which is transmitted as regular location in confReq.getPos.
     *
     * @param loc
     */
    public void setLoc(@NonNull HCILocation loc) {
        this.loc = loc;
    }

    /**
     * @param locFltrL the locFltrL to set
     */
    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

    /**
     * Sets the maximum amount of stops/countries of each type that the back system is supposed to
     * return.
     *
     * @param maxLoc
     */
    public void setMaxLoc(Integer maxLoc) {
        // Nothing here checks the value; null or values of zero and below are stored as given.
        this.maxLoc = maxLoc;
    }

    public void setPrvCtx(String prvCtx) {
        this.prvCtx = prvCtx;
    }

}
