package app.transit;

import annotations.EnumLabel;

/**
 * The label string and the stored value match the constant name.
 */
public enum RouteMode {
    @EnumLabel(name= "MAIN")
    MAIN("MAIN"),
    @EnumLabel(name= "SEQUENCE")
    SEQUENCE("SEQUENCE");

    public final String value;

    RouteMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
