package app.transit;

import com.squareup.moshi.Json;

/**
 * Eight tariff area kinds that Moshi maps by their Json names, each of which equals the constant
 * name. Declaration order, starting with ZONE, sets ordinal() and the order of values().
 */
public enum TariffArea {
    @Json(name= "ZONE")
    ZONE("ZONE"),
    @Json(name= "GH_ZONE")
    GH_ZONE("GH_ZONE"),
    @Json(name= "RING")
    RING("RING"),
    @Json(name= "COUNTY")
    COUNTY("COUNTY"),
    @Json(name= "GH")
    GH("GH"),
    @Json(name= "NET")
    NET("NET"),
    @Json(name= "ZG")
    ZG("ZG"),
    @Json(name= "STADTVERKEHR")
    STADTVERKEHR("STADTVERKEHR");

    /**
     * Stays equal to name() unless a constant is renamed without changing its string.
     */
    public final String value;

    TariffArea(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
