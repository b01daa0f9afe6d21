/*
 * Describes one filter as a type from HCIJourneyFilterType, a mode from HCIJourneyFilterMode, a
 * location index and two strings. The constructor fills mode and locIdx with their @DefaultValue
 * values, UNDEF and -1, while type, value and meta start null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIJourneyFilter {

    @Expose
    private HCIJourneyFilterType type;
    @Expose
    @DefaultValue("UNDEF")
    private HCIJourneyFilterMode mode;
    @Expose
    @DefaultValue("-1")
    private Integer locIdx;
    @Expose
    private String value;
    @Expose
    private String meta;

    public HCIJourneyFilter() {
        // -1 is the default from @DefaultValue("-1"), set here so a new filter never holds null in locIdx.
        locIdx = -1;
        mode = HCIJourneyFilterMode.UNDEF;
    }

    public Integer getLocIdx() {
        return locIdx;
    }

    @Nullable
    public String getMeta() {
        return meta;
    }

    public HCIJourneyFilterMode getMode() {
        return mode;
    }

    /**
     * Returns null until setType is called, since type has no default and the constructor leaves
     * it unset.
     */
    public HCIJourneyFilterType getType() {
        return type;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setLocIdx(Integer locIdx) {
        this.locIdx = locIdx;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setMode(HCIJourneyFilterMode mode) {
        this.mode = mode;
    }

    public void setType(@NonNull HCIJourneyFilterType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
