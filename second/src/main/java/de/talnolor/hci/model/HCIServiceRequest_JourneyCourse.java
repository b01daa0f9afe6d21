/*
 * Holds the parameters of a journey course request as a mutable bean extending HCIServiceRequest,
 * with each field exposed to Gson. The locations, date, time and jid start null, and their getters
 * are @Nullable. The filter list starts empty, and the direction, flags and two Integer settings
 * start at the values named in their @DefaultValue annotations. Getters and setters pass values
 * straight through, with no checks and no interaction between fields.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyCourse
        extends HCIServiceRequest
{

    /**
     * arrLoc, date, depLoc, jid and time have no initializer; each stays null until its setter is
     * called.
     */
    @Expose
    private HCILocation arrLoc;
    @Expose
    private String date;
    @Expose
    private HCILocation depLoc;
    @Expose
    private String jid;
    @Expose
    private String time;
    /**
     * An empty ArrayList by default; getJnyFltrL returns this same instance, so callers can add
     * filters to it in place.
     */
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @DefaultValue("FB")
    @Expose
    private HCIDirectionType dir = HCIDirectionType.FB;
    @DefaultValue("false")
    @Expose
    private Boolean getEdgeAni = false;
    @DefaultValue("false")
    @Expose
    private Boolean getEdgeCourse = false;
    /**
     * getIST and getMainCourse default to true, while the other get-prefixed flags default to
     * false.
     */
    @DefaultValue("true")
    @Expose
    private Boolean getIST = true;
    @DefaultValue("false")
    @Expose
    private Boolean getMainAni = false;
    @DefaultValue("true")
    @Expose
    private Boolean getMainCourse = true;
    @DefaultValue("false")
    @Expose
    private Boolean getPassLoc = false;
    @DefaultValue("false")
    @Expose
    private Boolean getPolyline = false;
    /**
     * perSize starts at 0 and perStep at 5000; both are independent Integers that the setters
     * store without a range check.
     */
    @DefaultValue("0")
    @Expose
    private Integer perSize = 0;
    @DefaultValue("5000")
    @Expose
    private Integer perStep = 5000;

    @Nullable
    public HCILocation getArrLoc() {
        return arrLoc;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public HCILocation getDepLoc() {
        return depLoc;
    }

    public HCIDirectionType getDir() {
        return dir;
    }

    public Boolean getGetEdgeAni() {
        return getEdgeAni;
    }

    public Boolean getGetEdgeCourse() {
        return getEdgeCourse;
    }

    public Boolean getGetIST() {
        return getIST;
    }

    public Boolean getGetMainAni() {
        return getMainAni;
    }

    public Boolean getGetMainCourse() {
        return getMainCourse;
    }

    public Boolean getGetPassLoc() {
        return getPassLoc;
    }

    public Boolean getGetPolyline() {
        return getPolyline;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public Integer getPerSize() {
        return perSize;
    }

    public Integer getPerStep() {
        return perStep;
    }

    @Nullable
    public String getTime() {
        return time;
    }

    public void setArrLoc(HCILocation value) {
        arrLoc = value;
    }

    public void setDate(String value) {
        date = value;
    }

    public void setDepLoc(HCILocation value) {
        depLoc = value;
    }

    public void setDir(HCIDirectionType value) {
        dir = value;
    }

    public void setGetEdgeAni(Boolean value) {
        getEdgeAni = value;
    }

    public void setGetEdgeCourse(Boolean value) {
        getEdgeCourse = value;
    }

    public void setGetIST(Boolean value) {
        getIST = value;
    }

    public void setGetMainAni(Boolean value) {
        getMainAni = value;
    }

    public void setGetMainCourse(Boolean value) {
        getMainCourse = value;
    }

    public void setGetPassLoc(Boolean value) {
        getPassLoc = value;
    }

    public void setGetPolyline(Boolean value) {
        getPolyline = value;
    }

    public void setJid(String value) {
        jid = value;
    }

    /**
     * Replaces the reference instead of copying, so the request shares the caller's list, and a
     * null argument is stored as null.
     */
    public void setJnyFltrL(List<HCIJourneyFilter> value) {
        jnyFltrL = value;
    }

    public void setPerSize(Integer value) {
        perSize = value;
    }

    public void setPerStep(Integer value) {
        perStep = value;
    }

    public void setTime(String value) {
        time = value;
    }

}
