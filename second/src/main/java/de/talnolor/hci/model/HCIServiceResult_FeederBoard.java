/*
 * Holds a board reply made of a nullable common block, global messages, the strings fpB, fpE, sD,
 * planrtTS and sT, and a journey list. The two lists start as empty ArrayLists, while common and
 * every string stay null until set, which is why only those getters are marked @Nullable. Fields
 * and accessors match HCIServiceResult_FetcherBoard one for one.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_FeederBoard extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIMessage> globMsgL = new ArrayList<>();
    @Expose private String fpB;
    @Expose private String fpE;
    @Expose private String sD;
    @Expose private String planrtTS;
    @Expose private String sT;
    @Expose private List<HCIJourney> jnyL = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIMessage> getGlobMsgL() { return globMsgL; }
    public void setGlobMsgL(List<HCIMessage> value) { globMsgL = value; }

    @Nullable
    public String getFpB() { return fpB; }
    public void setFpB(String value) { fpB = value; }

    @Nullable
    public String getFpE() { return fpE; }
    public void setFpE(String value) { fpE = value; }

    @Nullable
    public String getSD() { return sD; }
    public void setSD(String value) { sD = value; }

    @Nullable
    public String getPlanrtTS() { return planrtTS; }
    public void setPlanrtTS(String value) { planrtTS = value; }

    @Nullable
    public String getST() { return sT; }
    public void setST(String value) { sT = value; }

    /**
     * Returns the live list, so adding to it changes this result.
     */
    public List<HCIJourney> getJnyL() { return jnyL; }
    public void setJnyL(List<HCIJourney> value) { jnyL = value; }

}
