package app.transit;

import annotations.EnumLabel;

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
    @EnumLabel(name="ZUG")ZUG("ZUG"), @EnumLabel(name="UBAHN")UBAHN("UBAHN"), @EnumLabel(name="SBAHN")SBAHN("SBAHN"), @EnumLabel(name="AKN")AKN("AKN"), @EnumLabel(name="RBAHN")RBAHN("RBAHN"), @EnumLabel(name="FERNBAHN")FERNBAHN("FERNBAHN"),
    @EnumLabel(name="BUS")BUS("BUS"), @EnumLabel(name="STADTBUS")STADTBUS("STADTBUS"), @EnumLabel(name="METROBUS")METROBUS("METROBUS"), @EnumLabel(name="SCHNELLBUS")SCHNELLBUS("SCHNELLBUS"), @EnumLabel(name="NACHTBUS")NACHTBUS("NACHTBUS"),
    @EnumLabel(name="XPRESSBUS")XPRESSBUS("XPRESSBUS"), @EnumLabel(name="EILBUS")EILBUS("EILBUS"), @EnumLabel(name="AST")AST("AST"), @EnumLabel(name="FAEHRE")FAEHRE("FAEHRE");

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
