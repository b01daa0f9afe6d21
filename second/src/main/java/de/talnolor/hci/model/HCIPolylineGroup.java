/*
 * Bundles Integer indices in polyXL, two optional Integers crdSysX and layerX that start null, and
 * HCIGraphNode entries in viewAlternatives, all marked with Expose for Gson. Both lists start
 * empty, so their getters return a list unless a setter stores null. The setters keep the caller's
 * list itself, not a copy.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIPolylineGroup
{

    @Expose private Integer crdSysX;
    @Expose private Integer layerX;
    @Expose private List<Integer> polyXL = new ArrayList<Integer>();
    @Versions("RMV.3") @Expose private List<HCIGraphNode> viewAlternatives = new ArrayList<HCIGraphNode>();

    @Nullable
    public Integer getCrdSysX() {
        return crdSysX;
    }

    @Nullable
    public Integer getLayerX() {
        return layerX;
    }

    public List<Integer> getPolyXL() {
        return polyXL;
    }

    public List<HCIGraphNode> getViewAlternatives() {
        return viewAlternatives;
    }

    public void setCrdSysX(Integer crdSysX) {
        this.crdSysX = crdSysX;
    }

    public void setLayerX(Integer layerX) {
        this.layerX = layerX;
    }

    public void setPolyXL(List<Integer> polyXL) {
        this.polyXL = polyXL;
    }

    public void setViewAlternatives(List<HCIGraphNode> viewAlternatives) {
        this.viewAlternatives = viewAlternatives;
    }

}
