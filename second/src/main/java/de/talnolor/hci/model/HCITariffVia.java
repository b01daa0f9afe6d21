/*
 * Pairs an optional HCILocation with an optional zone id string; both fields start null, Gson
 * fills them from the @Expose tags, and both getters are @Nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCITariffVia {

    @Expose
    private HCILocation loc;
    @Expose
    private String zoneId;

    @Nullable
    public HCILocation getLoc() {
        return loc;
    }

    @Nullable
    public String getZoneId() {
        return zoneId;
    }

    public void setLoc(HCILocation value) {
        this.loc = value;
    }

    public void setZoneId(String value) {
        this.zoneId = value;
    }

}
