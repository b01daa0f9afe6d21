/*
 * Lists the train-position modes as constants whose JSON spelling equals their name; Gson maps
 * them via @SerializedName, and fromValue maps a string back through a static map filled after all
 * seven constants are built.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTrainPosMode {

    @SerializedName("CALC")
    CALC("CALC"),
    @SerializedName("CALC_FOR_REPORT")
    CALC_FOR_REPORT("CALC_FOR_REPORT"),
    @SerializedName("CALC_FOR_REPORT_START")
    CALC_FOR_REPORT_START("CALC_FOR_REPORT_START"),
    @SerializedName("CALC_ONLY")
    CALC_ONLY("CALC_ONLY"),
    @SerializedName("CALC_REPORT")
    CALC_REPORT("CALC_REPORT"),
    @SerializedName("REPORT_ONLY")
    REPORT_ONLY("REPORT_ONLY"),
    @SerializedName("REPORT_ONLY_WITH_STOPS")
    REPORT_ONLY_WITH_STOPS("REPORT_ONLY_WITH_STOPS");
    private final String value;
    private static Map<String, HCIJourneyTrainPosMode> constants = new HashMap<String, HCIJourneyTrainPosMode>();

    static {
        for (HCIJourneyTrainPosMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTrainPosMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the wire string, so toString output can be passed straight back into fromValue.
        return this.value;
    }

    public static HCIJourneyTrainPosMode fromValue(String value) {
        HCIJourneyTrainPosMode constant = constants.get(value);
        // Unknown strings, including lower-case spellings such as "calc", raise
        // IllegalArgumentException carrying the rejected text.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
