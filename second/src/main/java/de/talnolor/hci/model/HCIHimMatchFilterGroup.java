package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters of a disruption message match that hold together.
 */
public class HCIHimMatchFilterGroup {

    @Expose
    private List<HCIHimFilter> fltrL = new ArrayList<>();

    public List<HCIHimFilter> getFltrL() {
        return fltrL;
    }

    public void setFltrL(List<HCIHimFilter> fltrL) {
        this.fltrL = fltrL;
    }
}
