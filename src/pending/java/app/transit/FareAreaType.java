package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * ZONE
 * * GH_ZONE
 * * RING
 * * COUNTY
 * * GH
 * * NET
 * * ZG
 * * STADTVERKEHR
 * </pre>
 */
public enum FareAreaType {
    /**
     * Label and constructor string equal the name; the same set appears in several enums, so
     * changes should be made in all of them.
     */
    @EnumLabel(name="ZONE")ZONE("ZONE"), @EnumLabel(name="GH_ZONE")GH_ZONE("GH_ZONE"), @EnumLabel(name="RING")RING("RING"), @EnumLabel(name="COUNTY")COUNTY("COUNTY"),
    @EnumLabel(name="GH")GH("GH"), @EnumLabel(name="NET")NET("NET"), @EnumLabel(name="ZG")ZG("ZG"), @EnumLabel(name="STADTVERKEHR")STADTVERKEHR("STADTVERKEHR");

    /**
     * Fixed per constant.
     */
    public final String value;

    FareAreaType(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
