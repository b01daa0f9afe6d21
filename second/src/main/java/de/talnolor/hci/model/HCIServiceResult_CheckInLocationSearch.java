/*
 * Pairs a nullable common block with a location list for a check-in location search reply; the
 * list starts empty, and the setter keeps the caller's list instance rather than copying it.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_CheckInLocationSearch extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCILocation> locL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCILocation> getLocL() { return locL; }
    public void setLocL(List<HCILocation> value) { locL = value; }

}
