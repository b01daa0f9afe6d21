package app.transit;

import annotations.EnumLabel;

/**
 * Four zone kinds; all four also occur in TariffArea, which adds more constants.
 */
public enum TariffZoneType {
    @EnumLabel(name = "RING")
    RING("RING"),
    @EnumLabel(name = "ZONE")
    ZONE("ZONE"),
    @EnumLabel(name = "COUNTY")
    COUNTY("COUNTY"),
    @EnumLabel(name = "GH_ZONE")
    GH_ZONE("GH_ZONE");

    public final String value;

    private TariffZoneType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
