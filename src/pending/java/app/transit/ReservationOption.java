package app.transit;

import annotations.EnumLabel;

/**
 * The stored value equals the EnumLabel name for every constant, so either can serve as the wire
 * string.
 */
public enum ReservationOption {
    @EnumLabel(name="NO")
    NO("NO"),
    @EnumLabel(name="POSSIBLE")
    POSSIBLE("POSSIBLE"),
    @EnumLabel(name="REQUIRED")
    REQUIRED("REQUIRED");

    public final String value;

    private ReservationOption(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
