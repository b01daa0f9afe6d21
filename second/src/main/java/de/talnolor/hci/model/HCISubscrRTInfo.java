/*
 * Carries real-time flags, delays and texts for a subscription, plus a list of HIM events, as a
 * plain Gson model with one getter and one setter per field. Every scalar is a wrapper type that
 * stays null until a setter runs or deserialisation fills it, so absent JSON keys stay null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrRTInfo {

    /**
     * Unboxing any of these Boolean fields while it is null, as in if (info.getCncl()), throws
     * NullPointerException. Compare with Boolean.TRUE when the key may be missing.
     */
    @Expose
    private Boolean ac;

    @Expose
    private Boolean algt;

    /**
     * Delays are Integer, not int, so a missing delay stays null rather than reading as 0.
     */
    @Expose
    private Integer arrDly;

    @Expose
    private Boolean brd;

    @Expose
    private Boolean cncl;

    @Expose
    private Boolean conn;

    @Expose
    private String connInfo;

    @Expose
    private Boolean cr;

    @Expose
    private String dep;

    @Expose
    private Integer depDly;

    @Expose
    private Boolean dpc;

    @Expose
    private String dpcv;

    /**
     * HIM Messages
     */
    @Expose
    private List<HCISubscrEventHIM> himEvents = new ArrayList<HCISubscrEventHIM>();

    @Expose
    private Boolean spc;

    @Expose
    private String spcv;


    public Boolean getAc() {
        return ac;
    }

    public Boolean getAlgt() {
        return algt;
    }

    public Integer getArrDly() {
        return arrDly;
    }

    public Boolean getBrd() {
        return brd;
    }

    public Boolean getCncl() {
        return cncl;
    }

    public Boolean getConn() {
        return conn;
    }

    @Nullable
    public String getConnInfo() {
        return connInfo;
    }

    public Boolean getCr() {
        return cr;
    }

    public String getDep() {
        return dep;
    }

    public Integer getDepDly() {
        return depDly;
    }

    public Boolean getDpc() {
        return dpc;
    }

    @Nullable
    public String getDpcv() {
        return dpcv;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object. The list
     * starts empty but becomes null after setHimEvents(null).
     */
    public List<HCISubscrEventHIM> getHimEvents() {
        return himEvents;
    }

    public Boolean getSpc() {
        return spc;
    }

    @Nullable
    public String getSpcv() {
        return spcv;
    }

    public void setAc(@NonNull Boolean value) {
        this.ac = value;
    }

    public void setAlgt(@NonNull Boolean value) {
        this.algt = value;
    }

    public void setArrDly(@NonNull Integer value) {
        this.arrDly = value;
    }

    public void setBrd(@NonNull Boolean value) {
        this.brd = value;
    }

    public void setCncl(@NonNull Boolean value) {
        this.cncl = value;
    }

    public void setConn(@NonNull Boolean value) {
        this.conn = value;
    }

    public void setConnInfo(String value) {
        this.connInfo = value;
    }

    public void setCr(@NonNull Boolean value) {
        this.cr = value;
    }

    public void setDep(@NonNull String value) {
        this.dep = value;
    }

    public void setDepDly(@NonNull Integer value) {
        this.depDly = value;
    }

    public void setDpc(@NonNull Boolean value) {
        this.dpc = value;
    }

    public void setDpcv(String value) {
        this.dpcv = value;
    }

    public void setHimEvents(List<HCISubscrEventHIM> value) {
        this.himEvents = value;
    }

    public void setSpc(@NonNull Boolean value) {
        this.spc = value;
    }

    public void setSpcv(String value) {
        this.spcv = value;
    }

}
