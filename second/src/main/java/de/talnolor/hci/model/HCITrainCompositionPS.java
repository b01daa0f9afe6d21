/*
 * Holds a nullable string n and two Integers, e and s, which the constructor sets to 0 to match
 * their @DefaultValue annotations; the setters accept null and store it unchanged.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCITrainCompositionPS {

    @DefaultValue("0")
    @Expose
    private Integer e;
    @Expose
    private String n;
    @DefaultValue("0")
    @Expose
    private Integer s;

    public HCITrainCompositionPS() {
        this.e = 0;
        this.s = 0;
    }

    public Integer getE() {
        return this.e;
    }

    @Nullable
    public String getN() {
        return this.n;
    }

    public Integer getS() {
        return this.s;
    }

    public void setE(final Integer e) {
        this.e = e;
    }

    public void setN(final String n) {
        this.n = n;
    }

    public void setS(final Integer s) {
        this.s = s;
    }

}
