package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Serialized;

import java.util.ArrayList;
import java.util.List;

/**
 * conRefL starts empty; score stays null until set.
 */
public class HCIConnectionScore {

    @Serialized
    private List<Integer> conRefL = new ArrayList<>();

    @Serialized
    private Integer score;

    public List<Integer> getConRefL() {
        return conRefL;
    }

    public Integer getScore() {
        return score;
    }

    /**
     * Stores the caller's list directly without copying it.
     */
    public void setConRefL(@NonNull List<Integer> conRefL) {
        this.conRefL = conRefL;
    }

    public void setScore(@NonNull Integer score) {
        this.score = score;
    }
}
