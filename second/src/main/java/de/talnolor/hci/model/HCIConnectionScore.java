/*
 * Pairs an Integer score with a list of integers called conRefL. The list starts empty while score
 * starts null, and setConRefL keeps the caller's list reference.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnectionScore {

    @Expose
    private List<Integer> conRefL = new ArrayList<>();

    @Expose
    private Integer score;

    public List<Integer> getConRefL() {
        return conRefL;
    }

    public Integer getScore() {
        return score;
    }

    public void setConRefL(@NonNull List<Integer> conRefL) {
        this.conRefL = conRefL;
    }

    public void setScore(@NonNull Integer score) {
        this.score = score;
    }
}
