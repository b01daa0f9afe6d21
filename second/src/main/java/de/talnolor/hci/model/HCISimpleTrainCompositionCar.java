/*
 * Describes one car of a simple train composition: a list of HCITrainCompositionA attributes plus
 * an optional number, sect and integer type, all mapped by Gson.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISimpleTrainCompositionCar {

    /**
     * Starts as an empty list, so getAttrL returns non-null on a fresh object. setAttrL stores the
     * passed list itself, so a null argument or a later change by the caller shows through here.
     */
    @Expose
    private List<HCITrainCompositionA> attrL = new ArrayList<>();

    @Expose
    private String number;

    @Expose
    private String sect;

    @Expose
    private Integer type;

    public List<HCITrainCompositionA> getAttrL() {
        return attrL;
    }

    @Nullable
    public String getNumber() {
        return number;
    }

    @Nullable
    public String getSect() {
        return sect;
    }

    @Nullable
    public Integer getType() {
        return type;
    }

    public void setAttrL(List<HCITrainCompositionA> attrL) {
        this.attrL = attrL;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
