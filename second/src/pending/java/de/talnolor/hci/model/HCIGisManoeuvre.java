package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Abbiegemanoeuvre
 * 
 */
public enum HCIGisManoeuvre {

    @d("CH")
    CH("CH"),
    @d("CIF")
    CIF("CIF"),
    @d("COF")
    COF("COF"),
    @d("EF")
    EF("EF"),
    @d("EN")
    EN("EN"),
    @d("ER")
    ER("ER"),
    @d("FR")
    FR("FR"),
    @d("HL")
    HL("HL"),
    @d("HR")
    HR("HR"),
    @d("KHL")
    KHL("KHL"),
    @d("KHR")
    KHR("KHR"),
    @d("KL")
    KL("KL"),
    @d("KR")
    KR("KR"),
    @d("KSL")
    KSL("KSL"),
    @d("KSR")
    KSR("KSR"),
    @d("LE")
    LE("LE"),
    @d("LF")
    LF("LF"),
    @d("LR")
    LR("LR"),
    @d("LV")
    LV("LV"),
    @d("NO")
    NO("NO"),
    @d("ON")
    ON("ON"),
    @d("RI")
    RI("RI"),
    @d("SIR")
    SIR("SIR"),
    @d("SL")
    SL("SL"),
    @d("SR")
    SR("SR"),
    @d("ST")
    ST("ST"),
    @d("TO")
    TO("TO"),
    @d("UT")
    UT("UT");
    /**
     * toString returns this code, so string concatenation produces the wire form and not a display
     * text.
     */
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
     * An unknown code throws IllegalArgumentException; a new code from the server cannot be turned
     * into a constant until one is added.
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
