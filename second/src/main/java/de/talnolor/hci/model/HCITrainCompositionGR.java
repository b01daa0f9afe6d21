/*
 * Carries a string g, a flag r that starts false to match its @DefaultValue, and an Integer tcgX
 * that stays null until set; setG and setTcgX are marked @NonNull yet store whatever they receive.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCITrainCompositionGR {

    @Expose
    private String g;
    @DefaultValue("false")
    @Expose
    private Boolean r;
    @Expose
    private Integer tcgX;

    public HCITrainCompositionGR() {
        this.r = Boolean.FALSE;
    }

    public String getG() {
        return this.g;
    }

    public Boolean getR() {
        return this.r;
    }

    public Integer getTcgX() {
        return this.tcgX;
    }

    public void setG(@NonNull final String g) {
        this.g = g;
    }

    public void setR(final Boolean r) {
        this.r = r;
    }

    public void setTcgX(@NonNull final Integer tcgX) {
        this.tcgX = tcgX;
    }

}
