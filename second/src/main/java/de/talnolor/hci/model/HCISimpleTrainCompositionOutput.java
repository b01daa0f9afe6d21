/*
 * Gives the leaving direction of a simple train composition and an integer list groupL. dir may be
 * null, while groupL starts as an empty list that setGroupL replaces by reference.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISimpleTrainCompositionOutput {

    @Expose
    private HCISimpleTrainCompositionLeavingDirection dir;

    @Expose
    private List<Integer> groupL = new ArrayList<>();

    @Nullable
    public HCISimpleTrainCompositionLeavingDirection getDir() {
        return dir;
    }

    public List<Integer> getGroupL() {
        return groupL;
    }

    public void setDir(HCISimpleTrainCompositionLeavingDirection dir) {
        this.dir = dir;
    }

    public void setGroupL(List<Integer> groupL) {
        this.groupL = groupL;
    }
}
