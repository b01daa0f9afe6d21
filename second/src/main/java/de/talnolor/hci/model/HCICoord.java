/*
 * A wire coordinate whose axes are nullable Integers, so a missing x or y stays null when parsed;
 * type starts as WGS_84 unless a setter or a parsed value replaces it.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import g.a.y.c0.DefaultValue;

/**
 * A coordinate in micro degrees: x is the longitude, y the latitude, each times 1,000,000.
 */
public class HCICoord {

    @Expose
    private Integer x;

    @Expose
    private Integer y;

    @DefaultValue("WGS84")
    @Expose
    private HCICoordType type = HCICoordType.WGS_84;

    public HCICoord() {
    }

    /**
     * Sets only x and y; the coordinate type keeps its WGS_84 start value.
     */
    public HCICoord(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    public HCICoordType getType() {
        return type;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public void setType(HCICoordType type) {
        this.type = type;
    }
}
