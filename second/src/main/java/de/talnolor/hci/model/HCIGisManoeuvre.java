/*
 * Enumerates turning manoeuvre codes as read from or written to JSON. The constants carry no
 * further description; each code equals its name, so Gson, toString and fromValue agree on one
 * spelling per constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Abbiegemanoeuvre
 * 
 */
public enum HCIGisManoeuvre {

    @SerializedName("CH")
    CH("CH"),
    @SerializedName("CIF")
    CIF("CIF"),
    @SerializedName("COF")
    COF("COF"),
    @SerializedName("EF")
    EF("EF"),
    @SerializedName("EN")
    EN("EN"),
    @SerializedName("ER")
    ER("ER"),
    @SerializedName("FR")
    FR("FR"),
    @SerializedName("HL")
    HL("HL"),
    @SerializedName("HR")
    HR("HR"),
    @SerializedName("KHL")
    KHL("KHL"),
    @SerializedName("KHR")
    KHR("KHR"),
    @SerializedName("KL")
    KL("KL"),
    @SerializedName("KR")
    KR("KR"),
    @SerializedName("KSL")
    KSL("KSL"),
    @SerializedName("KSR")
    KSR("KSR"),
    @SerializedName("LE")
    LE("LE"),
    @SerializedName("LF")
    LF("LF"),
    @SerializedName("LR")
    LR("LR"),
    @SerializedName("LV")
    LV("LV"),
    @SerializedName("NO")
    NO("NO"),
    @SerializedName("ON")
    ON("ON"),
    @SerializedName("RI")
    RI("RI"),
    @SerializedName("SIR")
    SIR("SIR"),
    @SerializedName("SL")
    SL("SL"),
    @SerializedName("SR")
    SR("SR"),
    @SerializedName("ST")
    ST("ST"),
    @SerializedName("TO")
    TO("TO"),
    /**
     * The semicolon after the last constant ends the list; the fields and methods that follow are
     * shared by all constants.
     */
    @SerializedName("UT")
    UT("UT");
    private final String value;
    private static Map<String, de.talnolor.hci.model.HCIGisManoeuvre> constants = new HashMap<String, de.talnolor.hci.model.HCIGisManoeuvre>();

    static {
        for (de.talnolor.hci.model.HCIGisManoeuvre c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisManoeuvre(String v) {
        value = v;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Returns the constant whose code equals v exactly; a code outside this list throws
     * IllegalArgumentException instead of returning null.
     */
    public static de.talnolor.hci.model.HCIGisManoeuvre fromValue(String v) {
        de.talnolor.hci.model.HCIGisManoeuvre constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
