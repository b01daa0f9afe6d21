/*
 * Pairs an HCILocation with an Integer min and a status stat. The constructor sets min to 0 and
 * stat to EXR to match their @DefaultValue annotations, while loc stays null until setLoc is
 * called.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIViaLocation {

    @Expose
    private HCILocation loc;
    @DefaultValue("0")
    @Expose
    private Integer min;
    @DefaultValue("EXR")
    @Expose
    private HCIViaStatus stat;

    public HCIViaLocation() {
        this.min = 0;

        this.stat = HCIViaStatus.EXR;
    }

    public HCILocation getLoc() {
        return this.loc;
    }

    public Integer getMin() {
        return this.min;
    }

    public HCIViaStatus getStat() {
        return this.stat;
    }

    public void setLoc(@NonNull final HCILocation loc) {
        this.loc = loc;
    }

    public void setMin(final Integer min) {
        this.min = min;
    }

    public void setStat(final HCIViaStatus stat) {
        this.stat = stat;
    }

}
