package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import lib.json.mapping.annotations.JsonField;

import java.util.ArrayList;
import java.util.List;

/**
 * One group in a train composition. Both integer lists start empty rather than null, and dest is
 * optional.
 */
public class HCISimpleTrainCompositionGroup {

    @JsonField
    private List<Integer> carL = new ArrayList<>();

    @JsonField
    private String dest;

    @JsonField
    private List<Integer> liXL = new ArrayList<>();

    public List<Integer> getCarL() {
        return carL;
    }

    @Nullable
    public String getDest() {
        return dest;
    }

    public List<Integer> getLiXL() {
        return liXL;
    }

    /**
     * Stores the given list reference as is, and a null argument overrides the empty default.
     */
    public void setCarL(List<Integer> carL) {
        this.carL = carL;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public void setLiXL(List<Integer> liXL) {
        this.liXL = liXL;
    }
}
