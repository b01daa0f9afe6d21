package de.talnolor.hci.model;

import app.core.json.annotations.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Most codes are one letter, but ED and TAR are longer; each maps to a constant of the same name.
 */
public enum HCIRemarkType {

    @EnumValue("A") A("A"),
    @EnumValue("B") B("B"),
    @EnumValue("C") C("C"),
    @EnumValue("D") D("D"),
    @EnumValue("ED") ED("ED"),
    @EnumValue("G") G("G"),
    @EnumValue("H") H("H"),
    @EnumValue("I") I("I"),
    @EnumValue("K") K("K"),
    @EnumValue("L") L("L"),
    @EnumValue("M") M("M"),
    @EnumValue("N") N("N"),
    @EnumValue("O") O("O"),
    @EnumValue("P") P("P"),
    @EnumValue("Q") Q("Q"),
    @EnumValue("R") R("R"),
    @EnumValue("S") S("S"),
    @EnumValue("TAR") TAR("TAR"),
    @EnumValue("U") U("U"),
    @EnumValue("V") V("V"),
    @EnumValue("W") W("W"),
    @EnumValue("X") X("X"),
    @EnumValue("Y") Y("Y"),
    @EnumValue("Z") Z("Z");
    private final String value;
    /**
     * Keys are the exact wire strings; HashMap lookups on them are case-sensitive.
     */
    private static Map<String, HCIRemarkType> constants = new HashMap<String, HCIRemarkType>();

    static {
        for (HCIRemarkType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIRemarkType(String value) {
        this.value = value;
    }

    /**
     * A string outside the listed codes, or null, throws IllegalArgumentException instead of
     * mapping to U.
     */
    public static HCIRemarkType fromValue(String value) {
        HCIRemarkType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * Returns the wire code, not a display text.
     */
    @Override
    public String toString() {
        return this.value;
    }

}
