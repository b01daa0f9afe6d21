/*
 * Pairs an Integer graphX with a list of HCISubGraphNode objects. Both fields are tagged with the
 * RMV.3 version label and reached through plain accessors.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIGraphNode {

    @Expose
    @Versions({"RMV.3"})
    private Integer graphX;

    /**
     * Starts empty, so getSubGraphNodes is non-null on a fresh node. The setter replaces the
     * reference with the caller's list rather than copying it.
     */
    @Expose
    @Versions({"RMV.3"})
    private List<HCISubGraphNode> subGraphNodes = new ArrayList<>();

    public Integer getGraphX() {
        return graphX;
    }

    public List<HCISubGraphNode> getSubGraphNodes() {
        return subGraphNodes;
    }

    public void setGraphX(@NonNull Integer value) {
        this.graphX = value;
    }

    public void setSubGraphNodes(@NonNull List<HCISubGraphNode> value) {
        this.subGraphNodes = value;
    }

}
