/*
 * Thirteen product types that Moshi maps to Json strings identical to the constant names. The wire
 * string is also stored in value, so callers can send it without going through Moshi.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum BusProductType {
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

    /**
     * Implicitly private, as every enum constructor is. It runs once per constant when the class
     * loads and receives that constant's Json name as its value.
     */
    BusProductType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
