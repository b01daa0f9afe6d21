package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

/**
 * One node in a tree. parRefX and childRefL hold Integer references to other nodes rather than the
 * node objects, and this class does not check that they are consistent with each other.
 */
public class HCIJourneyTreeNode {



    @Expose
    private HCIJourneyTreeNodeType type;
    @Expose
    private String pid;
    @Expose
    @Versions({
        "LOROL.1"
    })
    private String nameS;
    @Expose
    private String name;
    @Expose
    private Integer icoX;
    @Expose
    private Integer prodX;
    @Expose
    private HCIProductStatus stat;
    @Expose
    private Integer parRefX;
    /**
     * Both lists start out empty rather than null. Their getters return the stored lists
     * themselves, so a caller that changes the returned list changes this node.
     */
    @Expose
    private List<Integer> childRefL = new ArrayList<Integer>();
    @Expose
    private List<String> himIdL = new ArrayList<String>();
    @DefaultValue("-1")
    @Expose
    private Integer level = -1;

    /**
     * 
     * @return
     *     The type
     */
    public HCIJourneyTreeNodeType getType() {
        // Not marked @Nullable, but type has no initializer, so this returns null until setType is
        // called. The @NonNull on the setter is only an annotation and does not reject null when
        // the code runs.
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(@NonNull HCIJourneyTreeNodeType type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The pid
     */
    public String getPid() {
        // This has the same null behavior as getType: pid has no default, so it is null until
        // setPid is called.
        return pid;
    }

    /**
     * 
     * @param pid
     *     The pid
     */
    public void setPid(@NonNull String pid) {
        this.pid = pid;
    }

    /**
     * 
     * @return
     *     The nameS
     */
    @Nullable
    public String getNameS() {
        return nameS;
    }

    /**
     * 
     * @param nameS
     *     The nameS
     */
    public void setNameS(String nameS) {
        this.nameS = nameS;
    }

    /**
     * 
     * @return
     *     The name
     */
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The icoX
     */
    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    /**
     * 
     * @param icoX
     *     The icoX
     */
    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    /**
     * 
     * @return
     *     The prodX
     */
    @Nullable
    public Integer getProdX() {
        return prodX;
    }

    /**
     * 
     * @param prodX
     *     The prodX
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    /**
     * 
     * @return
     *     The stat
     */
    @Nullable
    public HCIProductStatus getStat() {
        return stat;
    }

    /**
     * 
     * @param stat
     *     The stat
     */
    public void setStat(HCIProductStatus stat) {
        this.stat = stat;
    }

    /**
     * 
     * @return
     *     The parRefX
     */
    @Nullable
    public Integer getParRefX() {
        // Null here means no parent reference has been set.
        return parRefX;
    }

    /**
     * 
     * @param parRefX
     *     The parRefX
     */
    public void setParRefX(Integer parRefX) {
        this.parRefX = parRefX;
    }

    /**
     * 
     * @return
     *     The childRefL
     */
    public List<Integer> getChildRefL() {
        return childRefL;
    }

    /**
     * 
     * @param childRefL
     *     The childRefL
     */
    public void setChildRefL(List<Integer> childRefL) {
        this.childRefL = childRefL;
    }

    /**
     * 
     * @return
     *     The himIdL
     */
    public List<String> getHimIdL() {
        return himIdL;
    }

    /**
     * 
     * @param himIdL
     *     The himIdL
     */
    public void setHimIdL(List<String> himIdL) {
        this.himIdL = himIdL;
    }

    /**
     * 
     * @return
     *     The level
     */
    public Integer getLevel() {
        return level;
    }

    /**
     * 
     * @param level
     *     The level
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

}
