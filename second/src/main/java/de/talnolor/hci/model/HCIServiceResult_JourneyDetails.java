/*
 * Holds the details of one journey: a single nullable HCIJourney rather than a list, a nullable
 * common block, global messages, and the strings fpB, fpE and planrtTS. Only globMsgL is
 * pre-filled, with an empty list; the rest stay null until a setter or deserialization assigns
 * them.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyDetails extends HCIServiceResult {

    @Expose private HCIJourney journey;
    @Expose private HCICommon common;
    @Expose private List<HCIMessage> globMsgL = new ArrayList<>();
    @Expose private String fpB;
    @Expose private String fpE;
    @Expose private String planrtTS;

    @Nullable
    public HCIJourney getJourney() { return journey; }
    public void setJourney(HCIJourney value) { journey = value; }

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<HCIMessage> getGlobMsgL() { return globMsgL; }
    public void setGlobMsgL(List<HCIMessage> value) { globMsgL = value; }

    @Nullable
    public String getFpB() { return fpB; }
    public void setFpB(String value) { fpB = value; }

    @Nullable
    public String getFpE() { return fpE; }
    public void setFpE(String value) { fpE = value; }

    @Nullable
    public String getPlanrtTS() { return planrtTS; }
    public void setPlanrtTS(String value) { planrtTS = value; }

}
