package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * ZUG
 * * UBAHN
 * * SBAHN
 * * AKN
 * * RBAHN
 * * FERNBAHN
 * * BUS
 * * STADTBUS
 * * METROBUS
 * * SCHNELLBUS
 * * NACHTBUS
 * * XPRESSBUS
 * * EILBUS
 * * AST
 * * FAEHRE
 * </pre>
 */
public enum TransitLineType {
    /**
     * Each constant carries its wire string twice, in the label and in the constructor argument;
     * both must stay identical to the constant name, since lookups may go through either.
     */
    @Json(name="ZUG")ZUG("ZUG"), @Json(name="UBAHN")UBAHN("UBAHN"), @Json(name="SBAHN")SBAHN("SBAHN"), @Json(name="AKN")AKN("AKN"), @Json(name="RBAHN")RBAHN("RBAHN"), @Json(name="FERNBAHN")FERNBAHN("FERNBAHN"),
    @Json(name="BUS")BUS("BUS"), @Json(name="STADTBUS")STADTBUS("STADTBUS"), @Json(name="METROBUS")METROBUS("METROBUS"), @Json(name="SCHNELLBUS")SCHNELLBUS("SCHNELLBUS"), @Json(name="NACHTBUS")NACHTBUS("NACHTBUS"),
    @Json(name="XPRESSBUS")XPRESSBUS("XPRESSBUS"), @Json(name="EILBUS")EILBUS("EILBUS"), @Json(name="AST")AST("AST"), @Json(name="FAEHRE")FAEHRE("FAEHRE");

    /**
     * Set once per constant and never changed; equals the name.
     */
    public final String value;

    TransitLineType(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
