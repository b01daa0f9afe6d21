/*
 * Links a subgraph, by the integer subGraphX, to its list of HCIViewNode entries. Both fields
 * carry the RMV.3 @Versions tag.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubGraphNode {

    @Expose
    @Versions("RMV.3")
    private Integer subGraphX;

    @Expose
    @Versions("RMV.3")
    private List<HCIViewNode> viewNodes = new ArrayList<>();

    public Integer getSubGraphX() {
        return subGraphX;
    }

    public List<HCIViewNode> getViewNodes() {
        return viewNodes;
    }

    public void setSubGraphX(@NonNull Integer subGraphX) {
        this.subGraphX = subGraphX;
    }

    /**
     * Stores the given list by reference. Otherwise viewNodes starts as an empty list, so
     * getViewNodes is non-null on a fresh object.
     */
    public void setViewNodes(@NonNull List<HCIViewNode> viewNodes) {
        this.viewNodes = viewNodes;
    }
}
