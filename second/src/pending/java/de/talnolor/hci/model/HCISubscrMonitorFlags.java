package de.talnolor.hci.model;

import g.a.y.c0.EnumName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrMonitorFlags {

    @EnumName("AF")
    AF("AF"),

    @EnumName("ALLATTRF")
    ALLATTRF("ALLATTRF"),

    @EnumName("ANSF")
    ANSF("ANSF"),

    @EnumName("ARR")
    ARR("ARR"),

    @EnumName("CF")
    CF("CF"),

    @EnumName("DEP")
    DEP("DEP"),

    @EnumName("DEP_NO_RT")
    DEP_NO_RT("DEP_NO_RT"),

    @EnumName("DF")
    DF("DF"),

    @EnumName("DV")
    DV("DV"),

    @EnumName("FTF")
    FTF("FTF"),

    @EnumName("FTFP")
    FTFP("FTFP"),

    @EnumName("FTFS")
    FTFS("FTFS"),

    @EnumName("INCOMP")
    INCOMP("INCOMP"),

    @EnumName("OF")
    OF("OF"),

    @EnumName("PF")
    PF("PF"),

    @EnumName("REQATTRF")
    REQATTRF("REQATTRF");

    /**
     * Filled once from values() in the static block and only read afterwards, so lookups need no
     * locking.
     */
    private static Map<String, HCISubscrMonitorFlags> constants = new HashMap<String, HCISubscrMonitorFlags>();

    static {
        for (HCISubscrMonitorFlags c : values()) {
            // The key is the wire string, which matches the constant name here; renaming a
            // constant without its string breaks fromValue.
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISubscrMonitorFlags(String v) {
        value = v;
    }

    /**
     * Lookup is exact and case-sensitive; null or an unknown string throws
     * IllegalArgumentException rather than returning null.
     */
    public static HCISubscrMonitorFlags fromValue(String v) {
        HCISubscrMonitorFlags constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
