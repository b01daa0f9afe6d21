package app.transit;

import annotations.EnumLabel;

/**
 * ALL sits beside specific groups as its own constant; nothing here ties it to the others. Each
 * value equals its label.
 */
public enum PassengerGroup {
    @EnumLabel(name= "ALL")
    ALL("ALL"),
    @EnumLabel(name= "ADULT")
    ADULT("ADULT"),
    @EnumLabel(name= "ELDERLY")
    ELDERLY("ELDERLY"),
    @EnumLabel(name= "APPRENTICE")
    APPRENTICE("APPRENTICE"),
    @EnumLabel(name= "PUPIL")
    PUPIL("PUPIL"),
    @EnumLabel(name= "STUDENT")
    STUDENT("STUDENT"),
    @EnumLabel(name= "CHILD")
    CHILD("CHILD");

    public final String value;

    PassengerGroup(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
