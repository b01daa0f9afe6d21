package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Mögliche Belegungen
 * * UNKNOWN
 * * STATION
 * * ADDRESS
 * * POI
 * * COORDINATE
 * </pre>
 */
public enum LocationType2 {
    /**
     * Label and constructor string equal the constant name; the same set appears in PlaceType.
     */
    @EnumLabel(name="UNKNOWN")UNKNOWN("UNKNOWN"), @EnumLabel(name="STATION")STATION("STATION"), @EnumLabel(name="ADDRESS")ADDRESS("ADDRESS"), @EnumLabel(name="POI")POI("POI"), @EnumLabel(name="COORDINATE")COORDINATE("COORDINATE");

    /**
     * Fixed per constant.
     */
    public final String value;

    LocationType2(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
