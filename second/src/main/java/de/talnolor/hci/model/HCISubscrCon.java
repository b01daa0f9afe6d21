/*
 * Holds the settings of one subscribed connection as a Gson-mapped bean. It has text fields, a
 * nested HCISubscrHysteresisCon and HCISubscrDays, a list of monitor flags, and boxed switches
 * with start values. There is no logic beyond plain getters and setters, and no call order is
 * needed.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrCon {

    @Expose
    private String connInfo;
    @Expose
    private String ctxRecon;
    @Expose
    private String data;
    @Expose
    private HCISubscrHysteresisCon hysteresis;
    @Expose
    private String negativeAttributes;
    @Expose
    private String positiveAttributes;
    /**
     * Starts as an empty list rather than null, so getMonitorFlags returns an empty list on a
     * fresh object or after Gson reads JSON without this key. setMonitorFlags can still store null
     * here.
     */
    @Expose
    private List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<HCISubscrMonitorFlags>();
    @Expose
    @DefaultValue("false")
    @Versions("HCSS.1.10")
    private Boolean notifyArrival = false;
    @Expose
    @DefaultValue("10")
    @Versions("HCSS.1.10")
    private Integer notifyArrivalPreviewTime = 10;
    @Expose
    @DefaultValue("false")
    @Versions("HCSS.1.10")
    private Boolean notifyDeparture = false;
    @Expose
    private HCISubscrDays serviceDays;
    @Expose
    @DefaultValue("false")
    private Boolean withIStops = false;

    @Nullable
    public String getConnInfo() {
        return connInfo;
    }

    public String getCtxRecon() {
        return ctxRecon;
    }

    @Nullable
    public String getData() {
        return data;
    }

    @Nullable
    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    @Nullable
    public String getNegativeAttributes() {
        return negativeAttributes;
    }

    /**
     * Returns a Boolean object; unboxing it in a condition throws NullPointerException after
     * setNotifyArrival(null).
     */
    public Boolean getNotifyArrival() {
        return notifyArrival;
    }

    public Integer getNotifyArrivalPreviewTime() {
        return notifyArrivalPreviewTime;
    }

    public Boolean getNotifyDeparture() {
        return notifyDeparture;
    }

    @Nullable
    public String getPositiveAttributes() {
        return positiveAttributes;
    }

    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    public Boolean getWithIStops() {
        return withIStops;
    }

    public void setConnInfo(String connInfo) {
        this.connInfo = connInfo;
    }

    public void setCtxRecon(@NonNull String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
    }

    public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags) {
        this.monitorFlags = monitorFlags;
    }

    public void setNegativeAttributes(String negativeAttributes) {
        this.negativeAttributes = negativeAttributes;
    }

    public void setNotifyArrival(Boolean notifyArrival) {
        this.notifyArrival = notifyArrival;
    }

    public void setNotifyArrivalPreviewTime(Integer notifyArrivalPreviewTime) {
        this.notifyArrivalPreviewTime = notifyArrivalPreviewTime;
    }

    public void setNotifyDeparture(Boolean notifyDeparture) {
        this.notifyDeparture = notifyDeparture;
    }

    public void setPositiveAttributes(String positiveAttributes) {
        this.positiveAttributes = positiveAttributes;
    }

    public void setServiceDays(@NonNull HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }

    public void setWithIStops(Boolean withIStops) {
        this.withIStops = withIStops;
    }

}
