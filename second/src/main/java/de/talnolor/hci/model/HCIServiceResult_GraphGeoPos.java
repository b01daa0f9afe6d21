/*
 * Pairs a nullable common block with a list of graph matches for a position reply; the list starts
 * empty, and setGraphMatchL stores the given list itself rather than a copy.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_GraphGeoPos extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIGraphMatch> graphMatchL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIGraphMatch> getGraphMatchL() { return graphMatchL; }
    public void setGraphMatchL(List<HCIGraphMatch> value) { graphMatchL = value; }

}
