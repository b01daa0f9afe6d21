/*
 * Holds a subscription tied to one journey: its jid, product name, aLoc and dLoc locations with
 * their time strings, an event counter, a trigger point, and the shared hysteresis, flags and
 * service days. Gson fills the fields by name. eventCount starts at 0 and monitorFlags starts
 * empty; every other field starts null. Only jid and serviceDays have @NonNull setters, and no
 * value is validated here.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrJourney {

    @Expose
    private HCILocation aLoc;
    @Expose
    private String aTime;
    @Expose
    private String dDate;
    @Expose
    private HCILocation dLoc;
    @Expose
    private String dTime;
    @Expose
    private String data;
    @Expose
    @DefaultValue("0")
    private Integer eventCount = 0;
    @Expose
    private HCISubscrHysteresisCon hysteresis;
    @Expose
    private String jid;
    @Expose
    private List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<HCISubscrMonitorFlags>();
    @Expose
    private String prodName;
    @Expose
    private HCISubscrDays serviceDays;
    @Expose
    private HCISubscrTriggerPoint triggerPt;

    @Nullable
    public HCILocation getALoc() {
        return aLoc;
    }

    @Nullable
    public String getATime() {
        return aTime;
    }

    @Nullable
    public String getDDate() {
        return dDate;
    }

    @Nullable
    public HCILocation getDLoc() {
        return dLoc;
    }

    @Nullable
    public String getDTime() {
        return dTime;
    }

    @Nullable
    public String getData() {
        return data;
    }

    public Integer getEventCount() {
        return eventCount;
    }

    @Nullable
    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    public String getJid() {
        return jid;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this object.
     */
    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    @Nullable
    public String getProdName() {
        return prodName;
    }

    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    @Nullable
    public HCISubscrTriggerPoint getTriggerPt() {
        return triggerPt;
    }

    public void setALoc(HCILocation aLoc) {
        this.aLoc = aLoc;
    }

    public void setATime(String aTime) {
        this.aTime = aTime;
    }

    public void setDDate(String dDate) {
        this.dDate = dDate;
    }

    public void setDLoc(HCILocation dLoc) {
        this.dLoc = dLoc;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Passing null here makes getEventCount return null, and unboxing that result throws
     * NullPointerException.
     */
    public void setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
    }

    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
    }

    public void setJid(@NonNull String jid) {
        this.jid = jid;
    }

    public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags) {
        this.monitorFlags = monitorFlags;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setServiceDays(@NonNull HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }

    public void setTriggerPt(HCISubscrTriggerPoint triggerPt) {
        this.triggerPt = triggerPt;
    }

}
