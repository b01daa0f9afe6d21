package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of LocGeoPos: the locations around the requested coordinate, nearest first.
 */
public class HCIServiceResult_LocGeoPos extends HCIServiceResult {

    @Expose
    private HCICommon common;

    @Expose
    private List<HCILocation> locL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCILocation> getLocL() {
        return locL;
    }

    public void setLocL(List<HCILocation> locL) {
        this.locL = locL;
    }
}
