/*
 * Carries a journey-position reply made of a nullable common block, a journey list, date and time
 * strings, the Integers crdSysX and layerX, the strings fpB, fpE and planrtTS, and a list of delay
 * summaries. jnyL and summary start as empty lists, while every other field is null until
 * assigned, matching the @Nullable getters.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyGeoPos extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIJourney> jnyL = new ArrayList<>();
    @Expose private String date;
    @Expose private String time;
    @Expose private Integer crdSysX;
    @Expose private Integer layerX;
    @Expose private String fpB;
    @Expose private String fpE;
    @Expose private String planrtTS;
    @Expose @Versions("SNCF.1") private List<HCIJourneyDelaySummary> summary = new ArrayList<>();

    @Nullable
    public HCICommon getCommon() { return common; }
    public void setCommon(HCICommon value) { common = value; }

    public List<HCIJourney> getJnyL() { return jnyL; }
    public void setJnyL(List<HCIJourney> value) { jnyL = value; }

    @Nullable
    public String getDate() { return date; }
    public void setDate(String value) { date = value; }

    @Nullable
    public String getTime() { return time; }
    public void setTime(String value) { time = value; }

    /**
     * Boxed, so a missing value stays null rather than defaulting to 0.
     */
    @Nullable
    public Integer getCrdSysX() { return crdSysX; }
    public void setCrdSysX(Integer value) { crdSysX = value; }

    @Nullable
    public Integer getLayerX() { return layerX; }
    public void setLayerX(Integer value) { layerX = value; }

    @Nullable
    public String getFpB() { return fpB; }
    public void setFpB(String value) { fpB = value; }

    @Nullable
    public String getFpE() { return fpE; }
    public void setFpE(String value) { fpE = value; }

    @Nullable
    public String getPlanrtTS() { return planrtTS; }
    public void setPlanrtTS(String value) { planrtTS = value; }

    public List<HCIJourneyDelaySummary> getSummary() { return summary; }
    public void setSummary(List<HCIJourneyDelaySummary> value) { summary = value; }

}
