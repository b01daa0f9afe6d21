/*
 * Groups a list of HCIConnectionScore entries under one HCIConnectionScoringType for Gson mapping.
 * The list starts empty and type starts null; setType is marked @NonNull, while setConScoreL keeps
 * any reference, null included.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnectionScoring {

    @Expose
    private List<HCIConnectionScore> conScoreL = new ArrayList<>();

    @Expose
    private HCIConnectionScoringType type;

    public List<HCIConnectionScore> getConScoreL() {
        return conScoreL;
    }

    public HCIConnectionScoringType getType() {
        return type;
    }

    public void setConScoreL(List<HCIConnectionScore> conScoreL) {
        this.conScoreL = conScoreL;
    }

    public void setType(@NonNull HCIConnectionScoringType type) {
        this.type = type;
    }
}
