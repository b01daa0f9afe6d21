/*
 * Four tariff zone kinds serialized by Moshi through their Json names, with value repeating each
 * name.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * RING comes first here, so ordinals differ from TariffArea even for constants that share a name.
 */
public enum TariffZoneType {
    @Json(name = "RING")
    RING("RING"),
    @Json(name = "ZONE")
    ZONE("ZONE"),
    @Json(name = "COUNTY")
    COUNTY("COUNTY"),
    @Json(name = "GH_ZONE")
    GH_ZONE("GH_ZONE");

    public final String value;

    private TariffZoneType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
