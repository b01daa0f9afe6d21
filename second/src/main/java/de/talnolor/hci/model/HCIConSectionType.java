/*
 * Lists the kinds of connection section and their JSON strings, used by Gson through
 * SerializedName and by fromValue for manual conversion. Each wire string equals the constant
 * name, so toString("JNY") round-trips through fromValue.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConSectionType {

    @SerializedName("BIKE") BIKE("BIKE"),
    @SerializedName("CHKI") CHKI("CHKI"),
    @SerializedName("CHKO") CHKO("CHKO"),
    @SerializedName("DEVI") DEVI("DEVI"),
    @SerializedName("JNY") JNY("JNY"),
    @SerializedName("KISS") KISS("KISS"),
    @SerializedName("PARK") PARK("PARK"),
    @SerializedName("TAXI") TAXI("TAXI"),
    @SerializedName("TETA") TETA("TETA"),
    @SerializedName("TRSF") TRSF("TRSF"),
    @SerializedName("WALK") WALK("WALK");
    private final String value;
    /**
     * The map must be declared before the static block, because the block writes into it while the
     * class initializes.
     */
    private static Map<String, HCIConSectionType> constants = new HashMap<String, HCIConSectionType>();

    static {
        // Fills the lookup from values(), so a constant added above is found by fromValue without
        // further changes.
        for (HCIConSectionType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSectionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Returns the constant whose string matches exactly; "WALK" gives WALK, but "walk" or null
     * throws IllegalArgumentException with the input as message.
     */
    public static HCIConSectionType fromValue(String value) {
        HCIConSectionType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        else {
            return constant;
        }
    }

}
