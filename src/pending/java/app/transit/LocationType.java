package app.transit;

import annotations.EnumLabel;

/**
 * The label and the stored value repeat the constant name; change all three together so that
 * lookups stay consistent.
 */
public enum LocationType {
    @EnumLabel(name= "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @EnumLabel(name= "STATION")
    STATION("STATION"),
    @EnumLabel(name= "ADDRESS")
    ADDRESS("ADDRESS"),
    @EnumLabel(name= "POI")
    POI("POI"),
    @EnumLabel(name= "COORDINATE")
    COORDINATE("COORDINATE");

    public final String value;

    LocationType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
