package app.transit;

import annotations.EnumLabel;

/**
 * The label and value strings repeat the constant name; keep them identical.
 */
public enum KeyFilterMode {
    @EnumLabel(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @EnumLabel(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    KeyFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
