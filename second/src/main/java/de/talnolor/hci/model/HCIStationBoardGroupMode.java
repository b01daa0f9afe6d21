/*
 * Lists the grouping modes of a station board: NONE, PLTF, PROD, STOP and TIME. Each is serialized
 * by Gson under the same string as its name, and fromValue and toString convert that string
 * directly.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIStationBoardGroupMode {

    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("PLTF")
    PLTF("PLTF"),
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("STOP")
    STOP("STOP"),
    @SerializedName("TIME")
    TIME("TIME");

    /**
     * Built once, when the enum class initializes, as a map from code to constant, with five
     * entries, one per constant.
     */
    private static Map<String, HCIStationBoardGroupMode> constants = new HashMap<String, HCIStationBoardGroupMode>();

    static {
        for (HCIStationBoardGroupMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIStationBoardGroupMode(String value) {
        this.value = value;
    }

    /**
     * A failed lookup, including one for null, throws IllegalArgumentException whose message is
     * the rejected input.
     */
    public static HCIStationBoardGroupMode fromValue(String value) {
        HCIStationBoardGroupMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
