package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import json.model.mapping.annotation.Serialized;

/**
 * Via point of a tariff, by location, by zone id, or both; either may be null.
 */
public class HCITariffVia {

    @Serialized
    private HCILocation loc;
    @Serialized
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
