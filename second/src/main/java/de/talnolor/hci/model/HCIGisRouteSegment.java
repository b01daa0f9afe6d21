/*
 * Holds one route segment as Gson-mapped fields: six fields that start with non-null defaults,
 * optional text fields, an optional Integer and two lists. The accessors only store and return
 * values, so nothing checks polyS against polyE or either against any polyline. HCIGisRoute keeps
 * these objects in its segL list.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIGisRouteSegment {

    /**
     * Starts at -1, not null, so getDist returns -1 when the JSON lacks this key.
     */
    @Expose
    @DefaultValue("-1")
    private Integer dist = -1;

    /**
     * man and ori default to the NO and U constants, so a switch on their getters does not meet
     * null unless null is stored explicitly.
     */
    @Expose
    @DefaultValue("NO")
    private HCIGisManoeuvre man = HCIGisManoeuvre.NO;

    @Expose
    @DefaultValue("U")
    private HCIGisOrientation ori = HCIGisOrientation.U;

    /**
     * polyE and polyS both start at -1, and no code here enforces an order or a range between
     * them. For example, polyS 7 with polyE 3 is stored and returned unchanged.
     */
    @Expose
    @DefaultValue("-1")
    private Integer polyE = -1;

    @Expose
    @DefaultValue("-1")
    private Integer polyS = -1;

    /**
     * Defaults to the U constant, like ori, rather than null.
     */
    @Expose
    @DefaultValue("U")
    private HCIGisRoadType rType = HCIGisRoadType.U;

    @Expose
    private String dirTx;

    /**
     * This is the only field in the class tagged with a version label, VBB.4. It has no default,
     * so getIcoX returns null until filled, and unboxing it then throws.
     */
    @Expose
    @Versions({"VBB.4"})
    private Integer icoX;

    @Expose
    private String manTx;

    @Expose
    private String name;

    @Expose
    private String rNum;

    /**
     * Both lists start empty, so their getters are non-null on a fresh object. The setters keep
     * the caller's reference, and null makes the getters return null.
     */
    @Expose
    private List<HCIMessage> msgL = new ArrayList<>();
    @Expose
    private List<Integer> rRefL = new ArrayList<>();

    @Nullable
    public String getDirTx() {
        return dirTx;
    }

    public Integer getDist() {
        return dist;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public HCIGisManoeuvre getMan() {
        return man;
    }

    @Nullable
    public String getManTx() {
        return manTx;
    }

    /**
     * Returns the live list; changes made through it alter this segment.
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public HCIGisOrientation getOri() {
        return ori;
    }

    public Integer getPolyE() {
        return polyE;
    }

    public Integer getPolyS() {
        return polyS;
    }

    @Nullable
    public String getRNum() {
        return rNum;
    }

    public List<Integer> getRRefL() {
        return rRefL;
    }

    public HCIGisRoadType getRType() {
        return rType;
    }

    public void setDirTx(String value) {
        this.dirTx = value;
    }

    public void setDist(Integer value) {
        this.dist = value;
    }

    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    public void setMan(HCIGisManoeuvre value) {
        this.man = value;
    }

    public void setManTx(String value) {
        this.manTx = value;
    }

    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setOri(HCIGisOrientation value) {
        this.ori = value;
    }

    public void setPolyE(Integer value) {
        this.polyE = value;
    }

    public void setPolyS(Integer value) {
        this.polyS = value;
    }

    public void setRNum(String value) {
        this.rNum = value;
    }

    public void setRRefL(List<Integer> value) {
        this.rRefL = value;
    }

    public void setRType(HCIGisRoadType value) {
        this.rType = value;
    }

}
