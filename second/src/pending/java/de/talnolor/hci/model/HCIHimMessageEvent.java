package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import common.data.json.annotation.DefaultValue;
import common.data.json.annotation.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * Data holder mapped from JSON. isCurrent defaults to false and sectionNums to an empty list, so
 * those getters are non-null unless a setter stores null.
 */
public class HCIHimMessageEvent {

    @Field
    private String fDate;

    @Field
    private Integer fLocX;

    @Field
    private String fTime;

    @DefaultValue("false")
    @Field
    private Boolean isCurrent = Boolean.FALSE;

    @Field
    private List<String> sectionNums = new ArrayList<>();

    @Field
    private String tDate;

    @Field
    private Integer tLocX;

    @Field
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
     * The parameter is named current, not isCurrent, so the assignment needs no this qualifier.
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
