/*
 * Holds one color as four boxed channel values read and written by Gson through the exposed
 * fields; r, g and b stay null until set or parsed.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIColor {

    /**
     * The initializer matches the annotated default, so a new instance, or one parsed from JSON
     * with no "a" key, reports 255.
     */
    @DefaultValue("255")
    @Expose
    private Integer a = 255;

    public Integer getA() {
        return a;
    }

    @Expose
    private Integer b;

    public Integer getB() {
        return b;
    }

    @Expose
    private Integer g;

    public Integer getG() {
        return g;
    }

    @Expose
    private Integer r;

    public Integer getR() {
        return r;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public void setB(@NonNull Integer b) {
        this.b = b;
    }

    public void setG(@NonNull Integer g) {
        this.g = g;
    }

    public void setR(@NonNull Integer r) {
        this.r = r;
    }

}
