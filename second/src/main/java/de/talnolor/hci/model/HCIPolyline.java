/*
 * Holds a polyline as Gson maps it: five optional strings, a dimension, a delta flag, per-point
 * location references, annotation segments, and optional colors, icon and style. Lists start
 * empty, dim starts at 2 and sty at SOLID, while the strings, colors, icoX and delta start null.
 * Getters return the stored references, and setters assign them without checks.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIPolyline
{

    @Versions("VAO.7") @Expose private HCIColor bg;
    @Versions("VAO.7") @Expose private HCIColor brd;
    @Versions("VAO.7") @Expose private Integer icoX;
    @Expose private Boolean delta;
    /**
     * The initializer gives 2 when nothing sets dim, the same figure the DefaultValue string
     * names; setDim(null) still stores null.
     */
    @DefaultValue("2") @Expose private Integer dim = Integer.valueOf(2);
    @Expose private List<HCIPolyPointLocationRef> ppLocRefL = new ArrayList<HCIPolyPointLocationRef>();
    @Expose private List<Integer> crdNumL = new ArrayList<Integer>();
    @Expose private List<HCIAnnotationSegment> annoL = new ArrayList<HCIAnnotationSegment>();
    /**
     * Starts at SOLID, so getSty returns a style even if nothing set it. UNDEF is a separate
     * constant and is never chosen here.
     */
    @DefaultValue("SOLID") @Versions("VAO.7") @Expose private HCIPolylineStyleType sty = HCIPolylineStyleType.SOLID;
    @Expose private String crdEncDist;
    @Expose private String crdEncF;
    @Expose private String crdEncS;
    @Expose private String crdEncYX;
    @Expose private String crdEncZ;

    public List<HCIAnnotationSegment> getAnnoL() {
        return annoL;
    }

    @Nullable
    public HCIColor getBg() {
        return bg;
    }

    @Nullable
    public HCIColor getBrd() {
        return brd;
    }

    @Nullable
    public String getCrdEncDist() {
        return crdEncDist;
    }

    @Nullable
    public String getCrdEncF() {
        return crdEncF;
    }

    @Nullable
    public String getCrdEncS() {
        return crdEncS;
    }

    @Nullable
    public String getCrdEncYX() {
        return crdEncYX;
    }

    @Nullable
    public String getCrdEncZ() {
        return crdEncZ;
    }

    /**
     * The returned list is the live field, not a copy, so adding to it changes this polyline.
     */
    public List<Integer> getCrdNumL() {
        return crdNumL;
    }

    /**
     * Returns a boxed Boolean that is null until setDelta or deserialization supplies one, so
     * unboxing it unchecked can throw NullPointerException.
     */
    public Boolean getDelta() {
        return delta;
    }

    public Integer getDim() {
        return dim;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public List<HCIPolyPointLocationRef> getPpLocRefL() {
        return ppLocRefL;
    }

    public HCIPolylineStyleType getSty() {
        return sty;
    }

    public void setAnnoL(List<HCIAnnotationSegment> annoL) {
        this.annoL = annoL;
    }

    public void setBg(HCIColor bg) {
        this.bg = bg;
    }

    public void setBrd(HCIColor brd) {
        this.brd = brd;
    }

    public void setCrdEncDist(String crdEncDist) {
        this.crdEncDist = crdEncDist;
    }

    public void setCrdEncF(String crdEncF) {
        this.crdEncF = crdEncF;
    }

    public void setCrdEncS(String crdEncS) {
        this.crdEncS = crdEncS;
    }

    public void setCrdEncYX(String crdEncYX) {
        this.crdEncYX = crdEncYX;
    }

    public void setCrdEncZ(String crdEncZ) {
        this.crdEncZ = crdEncZ;
    }

    public void setCrdNumL(List<Integer> crdNumL) {
        this.crdNumL = crdNumL;
    }

    /**
     * NonNull is a tool hint; a null is still stored.
     */
    public void setDelta(@NonNull Boolean delta) {
        this.delta = delta;
    }

    public void setDim(Integer dim) {
        this.dim = dim;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setPpLocRefL(List<HCIPolyPointLocationRef> ppLocRefL) {
        this.ppLocRefL = ppLocRefL;
    }

    public void setSty(HCIPolylineStyleType sty) {
        this.sty = sty;
    }

}
