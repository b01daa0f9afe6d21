package app.transit;

import annotations.EnumLabel;

/**
 * Both stored values equal their EnumLabel names.
 */
public enum PositionMode {
    @EnumLabel(name = "MAIN")
    MAIN("MAIN"),
    @EnumLabel(name = "POSITION")
    POSITION("POSITION");

    public final String value;

    private PositionMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
