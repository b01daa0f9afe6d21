package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.a;
import g.a.y.c0.b;

/**
 * Alpha defaults to 255 both in the field and in the annotation; red, green and blue start null
 * and their setters are marked non-null.
 */
public class HCIColor {

    @a("255")
    @b
    private Integer a = 255;

    public Integer getA() {
        return a;
    }

    @b
    private Integer b;

    public Integer getB() {
        return b;
    }

    @b
    private Integer g;

    public Integer getG() {
        return g;
    }

    @b
    private Integer r;

    public Integer getR() {
        return r;
    }

    /**
     * Unlike the other setters, alpha accepts null, so getA can return null after this call.
     */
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
