/*
 * Holds one match result: an Integer, an HCICoord and an optional HCIPolylineGroup, all mapped by
 * Gson and reached through plain accessors.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIGraphMatch {

    /**
     * dist and matchPt have no initializer, so their getters return null until filled. The NonNull
     * setter marks are lint hints only and are not checked at runtime.
     */
    @Expose
    private Integer dist;

    @Expose
    private HCICoord matchPt;

    @Expose
    private HCIPolylineGroup affPolyGrp;

    @Nullable
    public HCIPolylineGroup getAffPolyGrp() {
        return affPolyGrp;
    }

    public Integer getDist() {
        return dist;
    }

    public HCICoord getMatchPt() {
        return matchPt;
    }

    public void setAffPolyGrp(HCIPolylineGroup value) {
        this.affPolyGrp = value;
    }

    public void setDist(@NonNull Integer value) {
        this.dist = value;
    }

    public void setMatchPt(@NonNull HCICoord value) {
        this.matchPt = value;
    }

}
