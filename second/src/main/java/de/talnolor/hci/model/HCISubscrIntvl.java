/*
 * Holds a subscription defined by departure and arrival HCILocation, optional via locations,
 * journey filters, a time string and a period. It also carries the same hysteresis, monitor flags,
 * attributes and service days that HCISubscrCon has. Gson fills it by field name; the three lists
 * start empty and every other field starts null. The @NonNull marks on the setters for depLoc,
 * arrLoc, time, period and serviceDays are not checked here.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrIntvl {

    @Expose
    private HCILocation arrLoc;
    @Expose
    private String connInfo;
    @Expose
    private HCILocation depLoc;
    @Expose
    private HCISubscrHysteresisCon hysteresis;
    /**
     * Starts empty, like monitorFlags and viaLocL, so those getters give an empty list rather than
     * null on a fresh object.
     */
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose
    private List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<HCISubscrMonitorFlags>();
    @Expose
    private String negativeAttributes;
    /**
     * A boxed Integer with no start value: getPeriod returns null until it is set, and unboxing
     * that result throws NullPointerException.
     */
    @Expose
    private Integer period;
    @Expose
    private String positiveAttributes;
    @Expose
    private HCISubscrDays serviceDays;
    /**
     * Stored as a plain string; no format is parsed or checked here.
     */
    @Expose
    private String time;
    @Expose
    private List<HCILocation> viaLocL = new ArrayList<HCILocation>();

    public HCILocation getArrLoc() {
        return arrLoc;
    }

    @Nullable
    public String getConnInfo() {
        return connInfo;
    }

    public HCILocation getDepLoc() {
        return depLoc;
    }

    @Nullable
    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    @Nullable
    public String getNegativeAttributes() {
        return negativeAttributes;
    }

    public Integer getPeriod() {
        return period;
    }

    @Nullable
    public String getPositiveAttributes() {
        return positiveAttributes;
    }

    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored list itself, so adding a via location through it changes this object.
     */
    public List<HCILocation> getViaLocL() {
        return viaLocL;
    }

    public void setArrLoc(@NonNull HCILocation arrLoc) {
        this.arrLoc = arrLoc;
    }

    public void setConnInfo(String connInfo) {
        this.connInfo = connInfo;
    }

    public void setDepLoc(@NonNull HCILocation depLoc) {
        this.depLoc = depLoc;
    }

    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags) {
        this.monitorFlags = monitorFlags;
    }

    public void setNegativeAttributes(String negativeAttributes) {
        this.negativeAttributes = negativeAttributes;
    }

    public void setPeriod(@NonNull Integer period) {
        this.period = period;
    }

    public void setPositiveAttributes(String positiveAttributes) {
        this.positiveAttributes = positiveAttributes;
    }

    public void setServiceDays(@NonNull HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }

    public void setTime(@NonNull String time) {
        this.time = time;
    }

    /**
     * Stores the given reference without copying; passing null makes getViaLocL return null.
     */
    public void setViaLocL(List<HCILocation> viaLocL) {
        this.viaLocL = viaLocL;
    }

}
