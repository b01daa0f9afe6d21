/*
 * Groups HCITariffFare values in its fareL list with a name, a description, a data string and
 * Integer fields, for Gson mapping through plain accessors. It mirrors HCITariffFare in having the
 * same four secRefX/stopRefX fields and icoX, all null until set.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCITariffFareSet {

    /**
     * Initialized empty, so a set parsed without fares still returns a list; getFareL returns this
     * same list, so edits reach this object.
     */
    @Expose
    private List<HCITariffFare> fareL = new ArrayList<>();
    @Expose
    private String name;
    @Expose
    private String addData;
    @Expose
    private String desc;
    @Expose
    private Integer icoX;
    @DefaultValue("true")
    @Expose
    @Versions({"POSTAUTO.2", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8"})
    private Boolean showInDetails = true;
    @Expose
    private Integer fSecRefX;
    @Expose
    private Integer fStopRefX;
    @Expose
    private Integer tSecRefX;
    @Expose
    private Integer tStopRefX;
    @Expose
    private Integer urlX;

    @Nullable
    public String getAddData() {
        return addData;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    @Nullable
    public Integer getFSecRefX() {
        return fSecRefX;
    }

    @Nullable
    public Integer getFStopRefX() {
        return fStopRefX;
    }

    public List<HCITariffFare> getFareL() {
        return fareL;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Unannotated because the field starts true, but setShowInDetails(null) makes it return null.
     */
    public Boolean getShowInDetails() {
        return showInDetails;
    }

    @Nullable
    public Integer getTSecRefX() {
        return tSecRefX;
    }

    @Nullable
    public Integer getTStopRefX() {
        return tStopRefX;
    }

    @Nullable
    public Integer getUrlX() {
        return urlX;
    }

    public void setAddData(String value) {
        this.addData = value;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    public void setFSecRefX(Integer value) {
        this.fSecRefX = value;
    }

    public void setFStopRefX(Integer value) {
        this.fStopRefX = value;
    }

    /**
     * Replaces the list reference, so passing null makes getFareL return null.
     */
    public void setFareL(List<HCITariffFare> value) {
        this.fareL = value;
    }

    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setShowInDetails(Boolean value) {
        this.showInDetails = value;
    }

    public void setTSecRefX(Integer value) {
        this.tSecRefX = value;
    }

    public void setTStopRefX(Integer value) {
        this.tStopRefX = value;
    }

    public void setUrlX(Integer value) {
        this.urlX = value;
    }

}
