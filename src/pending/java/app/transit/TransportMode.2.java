package app.transit;

import annotations.EnumLabel;

/**
 * The spellings differ from the bus-line enums, for example UBAHN here versus U_BAHN there, so
 * values of the two kinds are not interchangeable as strings. Each value equals its label.
 */
public enum TransportMode {
    @EnumLabel(name = "ZUG")
    ZUG("ZUG"),
    @EnumLabel(name = "UBAHN")
    UBAHN("UBAHN"),
    @EnumLabel(name = "SBAHN")
    SBAHN("SBAHN"),
    @EnumLabel(name = "AKN")
    AKN("AKN"),
    @EnumLabel(name = "RBAHN")
    RBAHN("RBAHN"),
    @EnumLabel(name = "FERNBAHN")
    FERNBAHN("FERNBAHN"),
    @EnumLabel(name = "BUS")
    BUS("BUS"),
    @EnumLabel(name = "STADTBUS")
    STADTBUS("STADTBUS"),
    @EnumLabel(name = "METROBUS")
    METROBUS("METROBUS"),
    @EnumLabel(name = "SCHNELLBUS")
    SCHNELLBUS("SCHNELLBUS"),
    @EnumLabel(name = "NACHTBUS")
    NACHTBUS("NACHTBUS"),
    @EnumLabel(name = "XPRESSBUS")
    XPRESSBUS("XPRESSBUS"),
    @EnumLabel(name = "EILBUS")
    EILBUS("EILBUS"),
    @EnumLabel(name = "AST")
    AST("AST"),
    @EnumLabel(name = "FAEHRE")
    FAEHRE("FAEHRE");

    public final String value;

    private TransportMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
