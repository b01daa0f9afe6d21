package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrIntvl {

    @b
    private HCILocation arrLoc;
    @b
    private String connInfo;
    @b
    private HCILocation depLoc;
    @b
    private HCISubscrHysteresisCon hysteresis;
    /**
     * jnyFltrL, monitorFlags and viaLocL start as empty lists, and their getters return those same
     * lists, so edits go straight into this object. Setting null replaces them with null.
     */
    @b
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @b
    private List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<HCISubscrMonitorFlags>();
    @b
    private String negativeAttributes;
    /**
     * period is an Integer with no default and will be null if never set, so unboxing it into an
     * int throws NullPointerException.
     */
    @b
    private Integer period;
    @b
    private String positiveAttributes;
    @b
    private HCISubscrDays serviceDays;
    @b
    private String time;
    @b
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

    public void setViaLocL(List<HCILocation> viaLocL) {
        this.viaLocL = viaLocL;
    }

}
