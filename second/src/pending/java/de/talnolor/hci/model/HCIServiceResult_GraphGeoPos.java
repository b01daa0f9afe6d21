package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Result holding graph matches alongside optional common data.
 */
public class HCIServiceResult_GraphGeoPos extends HCIServiceResult {

    @b private HCICommon common;
    /**
     * Defaults to an empty list so callers can iterate without a null check.
     */
    @b private List<HCIGraphMatch> graphMatchL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIGraphMatch> getGraphMatchL() { return graphMatchL; }
    public void setGraphMatchL(List<HCIGraphMatch> value) { graphMatchL = value; }

}
