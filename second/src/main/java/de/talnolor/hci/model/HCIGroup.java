/*
 * Represents one node of a group tree. Each HCIGroup carries lists of names and descriptions,
 * three optional icons, a selection mode, an enabled flag, two filter lists and subgroupL, a list
 * of further HCIGroup objects. Walking the tree therefore means recursing through getSubgroupL.
 * None of the accessors validate, copy or derive values, so a group read from JSON exposes exactly
 * the nested structure it contained.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIGroup {

    /**
     * Defaults to the U constant, so getSubGrSelMode is non-null on a fresh group.
     */
    @Expose
    @DefaultValue("U")
    private HCISubGroupSelectionMode subGrSelMode = HCISubGroupSelectionMode.U;

    /**
     * Starts true, so a group whose JSON omits this key counts as enabled.
     */
    @Expose
    @DefaultValue("true")
    private Boolean enabled = true;

    /**
     * The three icons have no default, and each getter returns null until the JSON or a setter
     * provides one.
     */
    @Expose
    private HCIIcon iconCkd;

    @Expose
    private HCIIcon iconDis;

    @Expose
    private HCIIcon iconUnckd;

    /**
     * descrs and names are separate lists of the same HCIGroupName type. Their setters differ from
     * the others only in parameter name and store the given reference in the same way.
     */
    @Expose
    private List<HCIGroupName> descrs = new ArrayList<>();
    @Expose
    private List<HCIGisFilter> gisFltrL = new ArrayList<>();
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @Expose
    private List<HCIGroupName> names = new ArrayList<>();
    /**
     * Holds child groups of this same type, which is what makes the structure recursive. The list
     * starts empty, so a fresh group has no children.
     */
    @Expose
    private List<HCIGroup> subgroupL = new ArrayList<>();

    public List<HCIGroupName> getDescrs() {
        return descrs;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public List<HCIGisFilter> getGisFltrL() {
        return gisFltrL;
    }

    @Nullable
    public HCIIcon getIconCkd() {
        return iconCkd;
    }

    @Nullable
    public HCIIcon getIconDis() {
        return iconDis;
    }

    @Nullable
    public HCIIcon getIconUnckd() {
        return iconUnckd;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCIGroupName> getNames() {
        return names;
    }

    public HCISubGroupSelectionMode getSubGrSelMode() {
        return subGrSelMode;
    }

    /**
     * Returns the live child list, so adding to it attaches subgroups to this group directly.
     */
    public List<HCIGroup> getSubgroupL() {
        return subgroupL;
    }

    public void setDescrs(List<HCIGroupName> descrs) {
        this.descrs = descrs;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
        this.gisFltrL = gisFltrL;
    }

    public void setIconCkd(HCIIcon value) {
        this.iconCkd = value;
    }

    public void setIconDis(HCIIcon value) {
        this.iconDis = value;
    }

    public void setIconUnckd(HCIIcon value) {
        this.iconUnckd = value;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> value) {
        this.jnyFltrL = value;
    }

    public void setNames(List<HCIGroupName> names) {
        this.names = names;
    }

    public void setSubGrSelMode(HCISubGroupSelectionMode value) {
        this.subGrSelMode = value;
    }

    public void setSubgroupL(List<HCIGroup> value) {
        this.subgroupL = value;
    }

}
