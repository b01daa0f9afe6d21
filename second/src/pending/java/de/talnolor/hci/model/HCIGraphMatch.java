package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.b;

/**
 * dist and matchPt have no default and are null until set; only affPolyGrp is marked as optional
 * on read.
 */
public class HCIGraphMatch {

    @b
    private Integer dist;

    @b
    private HCICoord matchPt;

    @b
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
