package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;
import g.a.y.c0.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Match result with matched trains, affected stops, routes and lines, result counts and per-match
 * errors.
 */
public class HCIServiceResult_HimMatch extends HCIServiceResult {

    @b private HCICommon common;
    @b private List<String> trainNameL = new ArrayList<>();
    @b private List<HCILocation> affStL = new ArrayList<>();
    @b @c("JAVA.API.3") private List<HCIHimMatchAffectedRoute> affRouteL = new ArrayList<>();
    @b private List<HCIHimMatchLine> lineL = new ArrayList<>();
    @a("0") @b private Integer numOfRes = 0;
    /**
     * Same default of 0 as numOfRes; setters can still store null, so unboxing is unsafe after a
     * null set.
     */
    @a("0") @b private Integer numOfHimJrnRes = 0;
    @b private List<HCIHimMatchJourney> matchJnyL = new ArrayList<>();
    /**
     * Match errors are a list of their own, so a result can hold matches and errors at once.
     */
    @b private List<HCIHimMatchError> matchErrL = new ArrayList<>();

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
