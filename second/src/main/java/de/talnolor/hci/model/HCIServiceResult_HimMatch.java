/*
 * Collects a match reply made of a nullable common block, six lists (train names, affected
 * stations, affected routes, lines, matched journeys and match errors) and two counters. Every
 * list starts empty and both counters start at 0, so a freshly built or partly filled result has
 * no null collections or counts until a setter stores null.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_HimMatch extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<String> trainNameL = new ArrayList<>();
    @Expose private List<HCILocation> affStL = new ArrayList<>();
    @Expose @Versions("JAVA.API.3") private List<HCIHimMatchAffectedRoute> affRouteL = new ArrayList<>();
    @Expose private List<HCIHimMatchLine> lineL = new ArrayList<>();
    @DefaultValue("0") @Expose private Integer numOfRes = 0;
    @DefaultValue("0") @Expose private Integer numOfHimJrnRes = 0;
    @Expose private List<HCIHimMatchJourney> matchJnyL = new ArrayList<>();
    @Expose private List<HCIHimMatchError> matchErrL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<String> getTrainNameL() { return trainNameL; }
    public void setTrainNameL(List<String> value) { trainNameL = value; }

    public List<HCILocation> getAffStL() { return affStL; }
    public void setAffStL(List<HCILocation> value) { affStL = value; }

    public List<HCIHimMatchAffectedRoute> getAffRouteL() { return affRouteL; }
    public void setAffRouteL(List<HCIHimMatchAffectedRoute> value) { affRouteL = value; }

    public List<HCIHimMatchLine> getLineL() { return lineL; }
    public void setLineL(List<HCIHimMatchLine> value) { lineL = value; }

    public Integer getNumOfRes() { return numOfRes; }
    public void setNumOfRes(Integer value) { numOfRes = value; }

    public Integer getNumOfHimJrnRes() { return numOfHimJrnRes; }
    public void setNumOfHimJrnRes(Integer value) { numOfHimJrnRes = value; }

    public List<HCIHimMatchJourney> getMatchJnyL() { return matchJnyL; }
    public void setMatchJnyL(List<HCIHimMatchJourney> value) { matchJnyL = value; }

    public List<HCIHimMatchError> getMatchErrL() { return matchErrL; }
    public void setMatchErrL(List<HCIHimMatchError> value) { matchErrL = value; }

}
