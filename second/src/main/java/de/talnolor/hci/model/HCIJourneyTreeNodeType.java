/*
 * Maps the six one-letter node-type strings in JSON to constants, for Gson through @SerializedName
 * and for other callers through toString and fromValue, which share one static lookup map.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTreeNodeType {

    @SerializedName("C")
    C("C"),
    @SerializedName("D")
    D("D"),
    @SerializedName("L")
    L("L"),
    @SerializedName("O")
    O("O"),
    @SerializedName("P")
    P("P"),
    @SerializedName("U")
    U("U");
    private final String value;
    private static Map<String, HCIJourneyTreeNodeType> constants = new HashMap<String, HCIJourneyTreeNodeType>();

    static {
        for (HCIJourneyTreeNodeType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTreeNodeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIJourneyTreeNodeType fromValue(String value) {
        HCIJourneyTreeNodeType constant = constants.get(value);
        // A miss, null input included, throws with the string itself as the exception message,
        // while "C" returns C.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
