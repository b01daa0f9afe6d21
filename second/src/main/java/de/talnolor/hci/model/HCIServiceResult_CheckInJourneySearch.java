/*
 * Pairs a nullable common block with a journey list for a check-in journey search reply; the list
 * starts empty, and the setter keeps the caller's list instance rather than copying it.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_CheckInJourneySearch extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIJourney> jnyL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIJourney> getJnyL() { return jnyL; }
    public void setJnyL(List<HCIJourney> value) { jnyL = value; }

}
