package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 *   Wertemenge:
 * * ALL
 * * ELDERLY
 * * APPRENTICE
 * * PUPIL
 * * STUDENT
 * * CHILD
 * </pre>
 */
public enum PassengerGroup2 {
    /**
     * Label and constructor string equal the constant name; the same six values must stay in step.
     */
    @EnumLabel(name="ALL")ALL("ALL"), @EnumLabel(name="ELDERLY")ELDERLY("ELDERLY"), @EnumLabel(name="APPRENTICE")APPRENTICE("APPRENTICE"), @EnumLabel(name="PUPIL")PUPIL("PUPIL"),
    @EnumLabel(name="STUDENT")STUDENT("STUDENT"), @EnumLabel(name="CHILD")CHILD("CHILD");

    /**
     * Fixed per constant, equal to the name.
     */
    public final String value;

    PassengerGroup2(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
