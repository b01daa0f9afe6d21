package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Pairs a location with an anti-via status. The status falls back to NCAVM when the field is
 * absent.
 */
public class HCIAntiViaLocation {

    /**
     * passing the location with to reach the same public transport name
     * 
     */
    @Expose
    private HCILocation loc;

    /**
     * status of details information for the location between arrival and departure
     * 
     * <p>
     * clasName: de.talnolor.hci.model.HCIAntiViaStatus
     * 
     */
    @DefaultValue("NCAVM")
    @Expose
    private HCIAntiViaStatus stat = HCIAntiViaStatus.NCAVM;

    /**
     * passing the location with to reach the same public transport name
     * 
     */
    public HCILocation getLoc() {
        return loc;
    }

    /**
     * status of details information for the location between arrival and departure
     * 
     */
    public HCIAntiViaStatus getStat() {
        return stat;
    }

    /**
     * passing the location with to reach the same public transport name
     * 
     */
    public void setLoc(@NonNull HCILocation loc) {
        this.loc = loc;
    }

    /**
     * status of details information for the location between arrival and departure
     * 
     */
    public void setStat(
        HCIAntiViaStatus stat) {
        // Unlike setLoc, this is not marked @NonNull, so a null here overrides the NCAVM default.
        this.stat = stat;
    }

}
