/*
 * Holds one location filter as a plain Gson bean: the attribute it targets, an optional mode, an
 * optional n-gram parameter and the filter value. The setters store their arguments as given, with
 * no checks.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCILocationFilter {

    /**
     * Filter mode.
     */
    @Expose
    private HCILocationFilterMode mode;

    /**
     * n-gram match parameter.
     */
    @Expose
    private HCILocationNGrammFilter ngramm;

    /**
     * Indicates the attribute on which the filter applies. This field is required for a filter
     * object.
     */
    @Expose
    private HCILocationFilterType type;

    /**
     * Filter value.
     */
    @Expose
    private String value;

    @Nullable
    public HCILocationFilterMode getMode() {
        return mode;
    }

    @Nullable
    public HCILocationNGrammFilter getNgramm() {
        return ngramm;
    }

    /**
     * type stays null until setType is called; the field Javadoc calls it required, but nothing in
     * this class enforces that.
     */
    public HCILocationFilterType getType() {
        return type;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setMode(HCILocationFilterMode mode) {
        this.mode = mode;
    }

    public void setNgramm(HCILocationNGrammFilter ngramm) {
        this.ngramm = ngramm;
    }

    public void setType(@NonNull HCILocationFilterType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
