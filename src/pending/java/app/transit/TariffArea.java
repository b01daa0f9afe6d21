package app.transit;

import annotations.EnumLabel;

/**
 * The constant order differs from TariffZoneType, so ordinals of shared names do not line up
 * between the two types.
 */
public enum TariffArea {
    @EnumLabel(name= "ZONE")
    ZONE("ZONE"),
    @EnumLabel(name= "GH_ZONE")
    GH_ZONE("GH_ZONE"),
    @EnumLabel(name= "RING")
    RING("RING"),
    @EnumLabel(name= "COUNTY")
    COUNTY("COUNTY"),
    @EnumLabel(name= "GH")
    GH("GH"),
    @EnumLabel(name= "NET")
    NET("NET"),
    @EnumLabel(name= "ZG")
    ZG("ZG"),
    @EnumLabel(name= "STADTVERKEHR")
    STADTVERKEHR("STADTVERKEHR");

    public final String value;

    TariffArea(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
