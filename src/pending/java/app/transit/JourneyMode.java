package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * BUS
 * * TRAIN
 * * SHIP
 * * FOOTPATH
 * * BICYCLE
 * * AIRPLANE
 * * CHANGE
 * * CHANGE_SAME_PLATFORM
 * </pre>
 */
public enum JourneyMode {
    /**
     * Label and constructor string equal the constant name; the identical list also appears in
     * several other mode enums, which should be changed together.
     */
    @EnumLabel(name="BUS")BUS("BUS"), @EnumLabel(name="TRAIN")TRAIN("TRAIN"), @EnumLabel(name="SHIP")SHIP("SHIP"), @EnumLabel(name="FOOTPATH")FOOTPATH("FOOTPATH"),
    @EnumLabel(name="BICYCLE")BICYCLE("BICYCLE"), @EnumLabel(name="AIRPLANE")AIRPLANE("AIRPLANE"), @EnumLabel(name="CHANGE")CHANGE("CHANGE"), @EnumLabel(name="CHANGE_SAME_PLATFORM")CHANGE_SAME_PLATFORM("CHANGE_SAME_PLATFORM");

    /**
     * Fixed per constant.
     */
    public final String value;

    JourneyMode(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
