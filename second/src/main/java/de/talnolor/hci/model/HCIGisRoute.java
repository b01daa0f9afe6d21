/*
 * Holds one route record that Gson reads and writes field by field. It has scalar settings that
 * start at fixed defaults, optional strings and Integers that stay null until filled, one optional
 * HCIPolylineGroup, and five lists: messages, alternative polyline groups, Integer references,
 * HCIGisRouteSegment objects and traffic messages. Each field has a plain getter and setter with
 * no validation, derivation or cross-field check, so whatever the serializer or a caller stores is
 * exactly what is read back.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIGisRoute {

    /**
     * The Integer wrapper starts at 0, not null. Gson creates the object through the no-argument
     * constructor, so this value survives when the JSON lacks the key. The DefaultValue string
     * repeats the initializer, so keep the two equal when changing either.
     */
    @Expose
    @DefaultValue("0")
    private Integer dirGeo = 0;

    /**
     * Starts at -1, so a fresh object, or one read from JSON without this key, returns -1 from
     * getDist rather than null or 0.
     */
    @Expose
    @DefaultValue("-1")
    private Integer dist = -1;

    /**
     * Because the field name already begins with "get", its accessors are getGetDescr and
     * setGetDescr; keep that double prefix if the field is renamed.
     */
    @Expose
    @DefaultValue("true")
    private Boolean getDescr = true;

    @Expose
    @DefaultValue("true")
    private Boolean getPoly = true;

    /**
     * Defaults to the U constant instead of null, so a switch on getGisPrvr works on a fresh
     * object.
     */
    @Expose
    @DefaultValue("U")
    private HCIGisProvider gisPrvr = HCIGisProvider.U;

    /**
     * This is the only field here tagged with the SAM.3.0 version label, on top of its false
     * default.
     */
    @Expose
    @DefaultValue("false")
    @Versions({"SAM.3.0"})
    private Boolean hasImpRem = false;

    @Expose
    @DefaultValue("0")
    private Integer maxNegSlope = 0;

    @Expose
    @DefaultValue("0")
    private Integer maxPosSlope = 0;

    /**
     * negAlt and posAlt start at -1, whereas maxAlt and minAlt below have no initializer and start
     * as null.
     */
    @Expose
    @DefaultValue("-1")
    private Integer negAlt = -1;

    @Expose
    @DefaultValue("-1")
    private Integer posAlt = -1;

    /**
     * The three aZ fields and the three dZ fields carry the same list of seven VAO labels; keep
     * these lists in step when editing them.
     */
    @Expose
    @Versions({"VAO.1", "VAO.2", "VAO.3", "VAO.4", "VAO.5", "VAO.6", "VAO.7"})
    private String aZId;

    @Expose
    @Versions({"VAO.1", "VAO.2", "VAO.3", "VAO.4", "VAO.5", "VAO.6", "VAO.7"})
    private String aZName;

    @Expose
    @Versions({"VAO.1", "VAO.2", "VAO.3", "VAO.4", "VAO.5", "VAO.6", "VAO.7"})
    private String aZUrl;

    @Expose
    private String ctx;

    @Expose
    @Versions({"VAO.1", "VAO.2", "VAO.3", "VAO.4", "VAO.5", "VAO.6", "VAO.7"})
    private String dZId;

    @Expose
    @Versions({"VAO.1", "VAO.2", "VAO.3", "VAO.4", "VAO.5", "VAO.6", "VAO.7"})
    private String dZName;

    @Expose
    @Versions({"VAO.1", "VAO.2", "VAO.3", "VAO.4", "VAO.5", "VAO.6", "VAO.7"})
    private String dZUrl;

    @Expose
    private String dirTxt;

    /**
     * The dur fields are kept as raw Strings; nothing here parses them, so any conversion to
     * numbers or times happens in the caller.
     */
    @Expose
    private String durR;

    @Expose
    private String durS;

    @Expose
    private String durST;

    @Expose
    private String durW2C;

    @Expose
    private String durW2D;

    @Expose
    private String gisPrvrCtx;

    /**
     * No initializer: getMaxAlt and getMinAlt return null until a setter or the JSON provides a
     * value, so unboxing to int throws NullPointerException.
     */
    @Expose
    private Integer maxAlt;

    @Expose
    private Integer minAlt;

    /**
     * A single optional group, separate from the polyGAltL list below; the two are neither linked
     * nor checked against each other.
     */
    @Expose
    private HCIPolylineGroup polyG;

    @Expose
    private Integer prvX;

    /**
     * Every list starts empty, so a fresh object, or JSON without the key, gives non-null getters.
     * Setters store the caller's list reference itself, and passing null makes the matching getter
     * return null.
     */
    @Expose
    private List<HCIMessage> msgL = new ArrayList<>();

    @Expose
    private List<HCIPolylineGroup> polyGAltL = new ArrayList<>();

    @Expose
    private List<Integer> rRefL = new ArrayList<>();

    @Expose
    private List<HCIGisRouteSegment> segL = new ArrayList<>();

    @Expose
    private List<HCITrafficMessage> trffMsgL = new ArrayList<>();

    @Nullable
    public String getAZId() {
        return aZId;
    }

    @Nullable
    public String getAZName() {
        return aZName;
    }

    @Nullable
    public String getAZUrl() {
        return aZUrl;
    }

    @Nullable
    public String getCtx() {
        return ctx;
    }

    @Nullable
    public String getDZId() {
        return dZId;
    }

    @Nullable
    public String getDZName() {
        return dZName;
    }

    @Nullable
    public String getDZUrl() {
        return dZUrl;
    }

    public Integer getDirGeo() {
        return dirGeo;
    }

    @Nullable
    public String getDirTxt() {
        return dirTxt;
    }

    public Integer getDist() {
        return dist;
    }

    @Nullable
    public String getDurR() {
        return durR;
    }

    @Nullable
    public String getDurS() {
        return durS;
    }

    @Nullable
    public String getDurST() {
        return durST;
    }

    @Nullable
    public String getDurW2C() {
        return durW2C;
    }

    @Nullable
    public String getDurW2D() {
        return durW2D;
    }

    /**
     * Returns the Boolean wrapper; it is true unless changed, and unboxing throws only if null was
     * stored.
     */
    public Boolean getGetDescr() {
        return getDescr;
    }

    public Boolean getGetPoly() {
        return getPoly;
    }

    public HCIGisProvider getGisPrvr() {
        return gisPrvr;
    }

    @Nullable
    public String getGisPrvrCtx() {
        return gisPrvrCtx;
    }

    public Boolean getHasImpRem() {
        return hasImpRem;
    }

    /**
     * Not marked Nullable, yet it returns null when maxAlt was never filled.
     */
    public Integer getMaxAlt() {
        return maxAlt;
    }

    public Integer getMaxNegSlope() {
        return maxNegSlope;
    }

    public Integer getMaxPosSlope() {
        return maxPosSlope;
    }

    public Integer getMinAlt() {
        return minAlt;
    }

    /**
     * Returns the live list, so adding to it changes this route directly.
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public Integer getNegAlt() {
        return negAlt;
    }

    @Nullable
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public List<HCIPolylineGroup> getPolyGAltL() {
        return polyGAltL;
    }

    public Integer getPosAlt() {
        return posAlt;
    }

    /**
     * Null when the JSON had no prvX; unboxing then throws NullPointerException.
     */
    @Nullable
    public Integer getPrvX() {
        return prvX;
    }

    public List<Integer> getRRefL() {
        return rRefL;
    }

    /**
     * Returns the stored segment list; each element keeps its own defaults, such as -1 for polyS
     * and polyE.
     */
    public List<HCIGisRouteSegment> getSegL() {
        return segL;
    }

    public List<HCITrafficMessage> getTrffMsgL() {
        return trffMsgL;
    }

    public void setAZId(String value) {
        this.aZId = value;
    }

    public void setAZName(String value) {
        this.aZName = value;
    }

    public void setAZUrl(String value) {
        this.aZUrl = value;
    }

    public void setCtx(String value) {
        this.ctx = value;
    }

    public void setDZId(String value) {
        this.dZId = value;
    }

    public void setDZName(String value) {
        this.dZName = value;
    }

    public void setDZUrl(String value) {
        this.dZUrl = value;
    }

    public void setDirGeo(Integer value) {
        this.dirGeo = value;
    }

    public void setDirTxt(String value) {
        this.dirTxt = value;
    }

    public void setDist(Integer value) {
        this.dist = value;
    }

    public void setDurR(String value) {
        this.durR = value;
    }

    public void setDurS(String value) {
        this.durS = value;
    }

    public void setDurST(String value) {
        this.durST = value;
    }

    public void setDurW2C(String value) {
        this.durW2C = value;
    }

    public void setDurW2D(String value) {
        this.durW2D = value;
    }

    public void setGetDescr(Boolean value) {
        this.getDescr = value;
    }

    public void setGetPoly(Boolean value) {
        this.getPoly = value;
    }

    public void setGisPrvr(HCIGisProvider value) {
        this.gisPrvr = value;
    }

    public void setGisPrvrCtx(String value) {
        this.gisPrvrCtx = value;
    }

    public void setHasImpRem(Boolean value) {
        this.hasImpRem = value;
    }

    public void setMaxAlt(Integer value) {
        this.maxAlt = value;
    }

    public void setMaxNegSlope(Integer value) {
        this.maxNegSlope = value;
    }

    public void setMaxPosSlope(Integer value) {
        this.maxPosSlope = value;
    }

    public void setMinAlt(Integer value) {
        this.minAlt = value;
    }

    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
    }

    public void setNegAlt(Integer value) {
        this.negAlt = value;
    }

    public void setPolyG(HCIPolylineGroup value) {
        this.polyG = value;
    }

    public void setPolyGAltL(List<HCIPolylineGroup> value) {
        this.polyGAltL = value;
    }

    public void setPosAlt(Integer value) {
        this.posAlt = value;
    }

    public void setPrvX(Integer value) {
        this.prvX = value;
    }

    public void setRRefL(List<Integer> value) {
        this.rRefL = value;
    }

    /**
     * Replaces the whole segment list with the caller's reference; later changes the caller makes
     * to that list show up here.
     */
    public void setSegL(List<HCIGisRouteSegment> value) {
        this.segL = value;
    }

    public void setTrffMsgL(List<HCITrafficMessage> value) {
        this.trffMsgL = value;
    }

}
