/*
 * Describes a group of cars in a simple train composition as the integer lists carL and liXL plus
 * an optional dest string. Both lists start empty rather than null.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISimpleTrainCompositionGroup {

    @Expose
    private List<Integer> carL = new ArrayList<>();

    @Expose
    private String dest;

    @Expose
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
     * Keeps the caller's list reference instead of copying it; the same holds for setLiXL.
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
