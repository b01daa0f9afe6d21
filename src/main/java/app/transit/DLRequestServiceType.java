/*
 * Fifteen service types that Moshi serializes by their Json names, each of which equals the
 * constant name and is also kept in value. The declaration order sets ordinal() and the order of
 * values().
 */
package app.transit;

import com.squareup.moshi.Json;

public enum DLRequestServiceType {
    @Json(name = "ZUG")
    ZUG("ZUG"),
    /**
     * These strings do not match the underscored forms in the bus category enums ("UBAHN" here,
     * "U_BAHN" there), so values from one set cannot be used in the other.
     */
    @Json(name = "UBAHN")
    UBAHN("UBAHN"),
    @Json(name = "SBAHN")
    SBAHN("SBAHN"),
    @Json(name = "AKN")
    AKN("AKN"),
    @Json(name = "RBAHN")
    RBAHN("RBAHN"),
    @Json(name = "FERNBAHN")
    FERNBAHN("FERNBAHN"),
    @Json(name = "BUS")
    BUS("BUS"),
    @Json(name = "STADTBUS")
    STADTBUS("STADTBUS"),
    @Json(name = "METROBUS")
    METROBUS("METROBUS"),
    @Json(name = "SCHNELLBUS")
    SCHNELLBUS("SCHNELLBUS"),
    @Json(name = "NACHTBUS")
    NACHTBUS("NACHTBUS"),
    @Json(name = "XPRESSBUS")
    XPRESSBUS("XPRESSBUS"),
    @Json(name = "EILBUS")
    EILBUS("EILBUS"),
    @Json(name = "AST")
    AST("AST"),
    @Json(name = "FAEHRE")
    FAEHRE("FAEHRE");

    /**
     * Set once by the constructor and never changed.
     */
    public final String value;

    private DLRequestServiceType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
