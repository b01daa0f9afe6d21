package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;
import g.a.y.c0.c;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrCon {

    @b
    private String connInfo;
    @b
    private String ctxRecon;
    @b
    private String data;
    @b
    private HCISubscrHysteresisCon hysteresis;
    @b
    private String negativeAttributes;
    @b
    private String positiveAttributes;
    @b
    private List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<HCISubscrMonitorFlags>();
    @b
    @a("false")
    @c("HCSS.1.10")
    private Boolean notifyArrival = false;
    @b
    @a("10")
    @c("HCSS.1.10")
    private Integer notifyArrivalPreviewTime = 10;
    @b
    @a("false")
    @c("HCSS.1.10")
    private Boolean notifyDeparture = false;
    @b
    private HCISubscrDays serviceDays;
    @b
    @a("false")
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
     * Returns the live list, not a copy, so callers that add flags change this object. It starts
     * empty but becomes null if setMonitorFlags is given null.
     */
    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    @Nullable
    public String getNegativeAttributes() {
        return negativeAttributes;
    }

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
