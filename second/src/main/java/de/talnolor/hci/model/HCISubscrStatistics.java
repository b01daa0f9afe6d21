/*
 * Holds a Gson-mapped record made of a string, three lists, an Integer defaulting to 0 and an
 * HCISubscrDays value, reached only through plain getters and setters. Nothing is checked or
 * copied, so a caller that edits a returned list edits this object.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrStatistics {

    @Expose
    private String data;
    /**
     * The three lists start empty, so a new object, or one parsed from JSON without these keys,
     * returns an empty list rather than null until a setter stores null.
     */
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @Expose
    private List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<>();
    @Expose
    private List<HCISubscrStationPair> stPairL = new ArrayList<>();
    @DefaultValue("0")
    @Expose
    private Integer regExtId = 0;
    @Expose
    private HCISubscrDays serviceDays;

    @Nullable
    public String getData() {
        return data;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    public Integer getRegExtId() {
        return regExtId;
    }

    @Nullable
    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    public List<HCISubscrStationPair> getStPairL() {
        return stPairL;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags) {
        this.monitorFlags = monitorFlags;
    }

    public void setRegExtId(Integer regExtId) {
        this.regExtId = regExtId;
    }

    public void setServiceDays(HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }

    public void setStPairL(List<HCISubscrStationPair> stPairL) {
        this.stPairL = stPairL;
    }
}
