/*
 * Enumerates how much operator information a request asks for. Each constant carries a wire code
 * that Gson writes through @SerializedName and that toString and fromValue also use, and a static
 * map built once from values() lets fromValue turn a code back into its constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Art der abzuholenden Betreiberinformation
 * 
 */
public enum HCIGetOperatorInfo {

    /**
     * Keine Information zum Administrierenden wird mitgeliefert
     * 
     * 
     */
    @SerializedName("BASIC")
    BASIC("BASIC"),
    /**
     * Information zum Administrierenden wird mitgeliefert
     * 
     * 
     */
    @SerializedName("INCLUDE_ADMIN")
    INCLUDE_ADMIN("INCLUDE_ADMIN"),
    /**
     * Keine Information wird mitgeliefert
     * 
     * 
     */
    @SerializedName("NONE")
    NONE("NONE");
    private final String value;
    /**
     * Filled by the static block below and keyed by value, so lookups are case-sensitive and
     * "basic" finds nothing.
     */
    private static Map<String, de.talnolor.hci.model.HCIGetOperatorInfo> constants = new HashMap<String, de.talnolor.hci.model.HCIGetOperatorInfo>();

    static {
        for (de.talnolor.hci.model.HCIGetOperatorInfo c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGetOperatorInfo(String v) {
        value = v;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Throws IllegalArgumentException carrying the given text when no constant matches, null
     * included, since HashMap.get(null) returns null here.
     */
    public static de.talnolor.hci.model.HCIGetOperatorInfo fromValue(String v) {
        de.talnolor.hci.model.HCIGetOperatorInfo constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
