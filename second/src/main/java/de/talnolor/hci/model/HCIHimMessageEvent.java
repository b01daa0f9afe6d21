/*
 * Holds one event record: two date/time string pairs (fDate/fTime and tDate/tTime), the Integer
 * fields fLocX and tLocX, an isCurrent flag and a list of strings. All fields are Gson-exposed
 * with plain getters and setters, and nothing is parsed or checked.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMessageEvent {

    @Expose
    private String fDate;

    @Expose
    private Integer fLocX;

    @Expose
    private String fTime;

    @DefaultValue("false")
    @Expose
    private Boolean isCurrent = Boolean.FALSE;

    /**
     * The element type is String, so entries are kept as text exactly as received and are never
     * converted to numbers here.
     */
    @Expose
    private List<String> sectionNums = new ArrayList<>();

    @Expose
    private String tDate;

    @Expose
    private Integer tLocX;

    @Expose
    private String tTime;

    @Nullable
    public String getFDate() {
        return fDate;
    }

    @Nullable
    public Integer getFLocX() {
        return fLocX;
    }

    @Nullable
    public String getFTime() {
        return fTime;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public List<String> getSectionNums() {
        return sectionNums;
    }

    @Nullable
    public String getTDate() {
        return tDate;
    }

    @Nullable
    public Integer getTLocX() {
        return tLocX;
    }

    @Nullable
    public String getTTime() {
        return tTime;
    }

    public void setFDate(String fDate) {
        this.fDate = fDate;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public void setFTime(String fTime) {
        this.fTime = fTime;
    }

    /**
     * The parameter is named current rather than isCurrent. The assignment therefore needs no this
     * qualifier, because no parameter shadows the field.
     */
    public void setIsCurrent(Boolean current) {
        isCurrent = current;
    }

    public void setSectionNums(List<String> sectionNums) {
        this.sectionNums = sectionNums;
    }

    public void setTDate(String tDate) {
        this.tDate = tDate;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

    public void setTTime(String tTime) {
        this.tTime = tTime;
    }
}
