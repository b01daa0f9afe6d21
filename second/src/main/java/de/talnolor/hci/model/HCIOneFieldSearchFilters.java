/*
 * Holds two filter lists for Gson to read and write. Both start as empty ArrayLists, so the
 * getters return a list, not null, unless a setter stores null.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIOneFieldSearchFilters
{

    @Expose private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose private List<HCILocationFilter> locFltrL = new ArrayList<HCILocationFilter>();

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show up
     * here.
     */
    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

}
