/*
 * Describes a stop on a subscription route with arrival and departure times, delays, location,
 * platform fields and flags. The numeric and flag fields default to 0 and false in the
 * constructor, matching their @DefaultValue annotations. The string and location fields start
 * null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCISubscrRTStopInfo {

    @Expose
    private String arrDT;

    @DefaultValue("0")
    @Expose
    private Integer arrDelay;

    @DefaultValue("false")
    @Expose
    private Boolean at;

    @Expose
    private String depDT;

    @DefaultValue("0")
    @Expose
    private Integer depDelay;

    @Expose
    private HCILocation loc;

    @DefaultValue("false")
    @Expose
    private Boolean past;

    @Expose
    private String platform;

    @Expose
    private String platformCh;

    @DefaultValue("0")
    @Expose
    private Integer routeIdx;

    /**
     * Sets the defaults eagerly, so a freshly built object returns no null from getArrDelay,
     * getDepDelay, getRouteIdx, getAt or getPast. That holds until a setter stores null, for
     * example setArrDelay(null).
     */
    public HCISubscrRTStopInfo() {
        arrDelay = 0;
        depDelay = 0;
        routeIdx = 0;
        at = false;
        past = false;
    }

    /**
     * get arrDT
     *
     * @return property value
     */
    @Nullable
    public String getArrDT() {
        return arrDT;
    }

    public Integer getArrDelay() {
        return arrDelay;
    }

    public Boolean getAt() {
        return at;
    }

    /**
     * get depDT
     *
     * @return property value
     */
    @Nullable
    public String getDepDT() {
        return depDT;
    }

    public Integer getDepDelay() {
        return depDelay;
    }

    /**
     * get loc
     *
     * @return property value
     */
    public HCILocation getLoc() {
        return loc;
    }

    public Boolean getPast() {
        return past;
    }

    /**
     * get platform
     *
     * @return property value
     */
    @Nullable
    public String getPlatform() {
        return platform;
    }

    /**
     * get platformCh
     *
     * @return property value
     */
    @Nullable
    public String getPlatformCh() {
        return platformCh;
    }

    public Integer getRouteIdx() {
        return routeIdx;
    }

    public void setArrDT(String value) {
        this.arrDT = value;
    }

    public void setArrDelay(Integer value) {
        this.arrDelay = value;
    }

    public void setAt(Boolean value) {
        this.at = value;
    }

    public void setDepDT(String value) {
        this.depDT = value;
    }

    public void setDepDelay(Integer value) {
        this.depDelay = value;
    }

    public void setLoc(@NonNull HCILocation value) {
        this.loc = value;
    }

    public void setPast(Boolean value) {
        this.past = value;
    }

    public void setPlatform(String value) {
        this.platform = value;
    }

    public void setPlatformCh(String value) {
        this.platformCh = value;
    }

    public void setRouteIdx(Integer value) {
        this.routeIdx = value;
    }

}
