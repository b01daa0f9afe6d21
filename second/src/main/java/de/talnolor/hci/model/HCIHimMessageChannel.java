/*
 * Holds a name, two date/time string pairs (fDate/fTime and tDate/tTime) and an Integer list uRefL
 * as Gson-exposed fields, each with a plain getter and setter. No value is parsed or checked.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMessageChannel {

    @Expose
    private String fDate;

    @Expose
    private String fTime;

    @Expose
    private String name;

    @Expose
    private String tDate;

    @Expose
    private String tTime;

    /**
     * uRefL is the only field with an initializer, so getURefL returns an empty list on a new
     * object. The five String getters return null until their fields are set.
     */
    @Expose
    private List<Integer> uRefL = new ArrayList<>();

    @Nullable
    public String getFDate() {
        return fDate;
    }

    @Nullable
    public String getFTime() {
        return fTime;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getTDate() {
        return tDate;
    }

    @Nullable
    public String getTTime() {
        return tTime;
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change this channel.
     */
    public List<Integer> getURefL() {
        return uRefL;
    }

    public void setFDate(String fDate) {
        this.fDate = fDate;
    }

    public void setFTime(String fTime) {
        this.fTime = fTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTDate(String tDate) {
        this.tDate = tDate;
    }

    public void setTTime(String tTime) {
        this.tTime = tTime;
    }

    public void setURefL(List<Integer> uRefL) {
        this.uRefL = uRefL;
    }
}
