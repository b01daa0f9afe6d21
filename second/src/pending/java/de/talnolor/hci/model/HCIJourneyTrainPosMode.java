package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTrainPosMode {

    @d("CALC")
    CALC("CALC"),
    @d("CALC_FOR_REPORT")
    CALC_FOR_REPORT("CALC_FOR_REPORT"),
    @d("CALC_FOR_REPORT_START")
    CALC_FOR_REPORT_START("CALC_FOR_REPORT_START"),
    @d("CALC_ONLY")
    CALC_ONLY("CALC_ONLY"),
    @d("CALC_REPORT")
    CALC_REPORT("CALC_REPORT"),
    @d("REPORT_ONLY")
    REPORT_ONLY("REPORT_ONLY"),
    @d("REPORT_ONLY_WITH_STOPS")
    REPORT_ONLY_WITH_STOPS("REPORT_ONLY_WITH_STOPS");
    private final String value;
    private static Map<String, HCIJourneyTrainPosMode> constants = new HashMap<String, HCIJourneyTrainPosMode>();

    static {
        for (HCIJourneyTrainPosMode c : values()) {
            // The map is filled once, during class initialization, from values(), so it always
            // covers every declared constant.
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTrainPosMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIJourneyTrainPosMode fromValue(String value) {
        HCIJourneyTrainPosMode constant = constants.get(value);
        if (constant == null) {
            // The lookup is exact and case-sensitive. For example, "calc" throws, while "CALC"
            // returns CALC. Null also throws.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
