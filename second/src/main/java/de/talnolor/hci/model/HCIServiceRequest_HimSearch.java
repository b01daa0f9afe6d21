/*
 * Holds the parameters of a search request as a mutable bean extending HCIServiceRequest, with
 * every field marked @Expose for Gson. Twelve of the eighteen fields have no initializer and stay
 * null until set, which is why their getters carry @Nullable. The other six start from
 * initializers, which match their @DefaultValue strings where one is present. The accessors only
 * read and write fields, with no validation and no link between fields.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_HimSearch
        extends HCIServiceRequest
{

    @Expose
    private String comp;
    @Expose
    private String dailyB;
    @Expose
    private String dailyE;
    /**
     * The date, daily and time bounds are plain strings; the setters store them unparsed, so this
     * class enforces no format or ordering between begin and end values.
     */
    @Expose
    private String dateB;
    @Expose
    private String dateE;
    @Expose
    private String dept;
    @Expose
    private HCILocation dirLoc;
    /**
     * maxPrio and minPrio both start null and are set independently; nothing here compares one
     * with the other.
     */
    @Expose
    @Versions(value = {
        "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
    })
    private Integer maxPrio;
    @Expose
    @Versions(value = {
        "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
    })
    private Integer minPrio;
    @Expose
    private HCILocation stLoc;
    @Expose
    private String timeB;
    @Expose
    private String timeE;
    @Expose
    private List<HCIHimFilter> himFltrL = new ArrayList<HCIHimFilter>();
    /**
     * Because the field itself is named getPolyline, its accessors are getGetPolyline and
     * setGetPolyline.
     */
    @DefaultValue("false")
    @Expose
    @Versions(value = {
        "SBB.6", "SBB.7", "SBB.8", "SBB.9"
    })
    private Boolean getPolyline = false;
    /**
     * maxNum starts at 100; setMaxNum stores any Integer as given.
     */
    @DefaultValue("100")
    @Expose
    private Integer maxNum = 100;
    @DefaultValue("NOMATCH")
    @Expose
    @Versions(value = {
        "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
    })
    private HCIHimSearchMode mode = HCIHimSearchMode.NOMATCH;
    @DefaultValue("false")
    @Expose
    private Boolean onlyHimId = false;
    @DefaultValue("false")
    @Expose
    private Boolean onlyToday = false;

    @Nullable
    public String getComp() {
        return comp;
    }

    @Nullable
    public String getDailyB() {
        return dailyB;
    }

    @Nullable
    public String getDailyE() {
        return dailyE;
    }

    @Nullable
    public String getDateB() {
        return dateB;
    }

    @Nullable
    public String getDateE() {
        return dateE;
    }

    @Nullable
    public String getDept() {
        return dept;
    }

    @Nullable
    public HCILocation getDirLoc() {
        return dirLoc;
    }

    public Boolean getGetPolyline() {
        return getPolyline;
    }

    public List<HCIHimFilter> getHimFltrL() {
        return himFltrL;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    @Nullable
    public Integer getMaxPrio() {
        return maxPrio;
    }

    @Nullable
    public Integer getMinPrio() {
        return minPrio;
    }

    public HCIHimSearchMode getMode() {
        return mode;
    }

    public Boolean getOnlyHimId() {
        return onlyHimId;
    }

    public Boolean getOnlyToday() {
        return onlyToday;
    }

    @Nullable
    public HCILocation getStLoc() {
        return stLoc;
    }

    @Nullable
    public String getTimeB() {
        return timeB;
    }

    @Nullable
    public String getTimeE() {
        return timeE;
    }

    public void setComp(String value) {
        comp = value;
    }

    public void setDailyB(String value) {
        dailyB = value;
    }

    public void setDailyE(String value) {
        dailyE = value;
    }

    public void setDateB(String value) {
        dateB = value;
    }

    public void setDateE(String value) {
        dateE = value;
    }

    public void setDept(String value) {
        dept = value;
    }

    public void setDirLoc(HCILocation value) {
        dirLoc = value;
    }

    public void setGetPolyline(Boolean value) {
        getPolyline = value;
    }

    public void setHimFltrL(List<HCIHimFilter> value) {
        himFltrL = value;
    }

    public void setMaxNum(Integer value) {
        maxNum = value;
    }

    public void setMaxPrio(Integer value) {
        maxPrio = value;
    }

    public void setMinPrio(Integer value) {
        minPrio = value;
    }

    public void setMode(HCIHimSearchMode value) {
        mode = value;
    }

    public void setOnlyHimId(Boolean value) {
        onlyHimId = value;
    }

    public void setOnlyToday(Boolean value) {
        onlyToday = value;
    }

    public void setStLoc(HCILocation value) {
        stLoc = value;
    }

    public void setTimeB(String value) {
        timeB = value;
    }

    public void setTimeE(String value) {
        timeE = value;
    }

}
