package app.transit;

import com.squareup.moshi.Json;

/**
 * Each constant carries the same string three times: the constant name, the Json name and the
 * stored value. Keep all three identical when adding or renaming a constant, or lookups by label
 * and by value stop agreeing.
 */
public enum BusLineType {
    @Json(name= "REGIONALBUS")
    REGIONALBUS("REGIONALBUS"),
    @Json(name= "METROBUS")
    METROBUS("METROBUS"),
    @Json(name= "NACHTBUS")
    NACHTBUS("NACHTBUS"),
    @Json(name= "SCHNELLBUS")
    SCHNELLBUS("SCHNELLBUS"),
    @Json(name= "XPRESSBUS")
    XPRESSBUS("XPRESSBUS"),
    @Json(name= "AST")
    AST("AST"),
    @Json(name= "SCHIFF")
    SCHIFF("SCHIFF"),
    @Json(name= "U_BAHN")
    U_BAHN("U_BAHN"),
    @Json(name= "S_BAHN")
    S_BAHN("S_BAHN"),
    @Json(name= "A_BAHN")
    A_BAHN("A_BAHN"),
    @Json(name= "R_BAHN")
    R_BAHN("R_BAHN"),
    @Json(name= "F_BAHN")
    F_BAHN("F_BAHN"),
    @Json(name= "EILBUS")
    EILBUS("EILBUS");

    public final String value;

    private BusLineType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
