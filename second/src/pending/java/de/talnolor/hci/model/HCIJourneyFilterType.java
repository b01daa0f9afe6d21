package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyFilterType {
    @d("ADM")
    ADM("ADM"),
    @d("ATTRF")
    ATTRF("ATTRF"),
    @d("ATTRJ")
    ATTRJ("ATTRJ"),
    @d("ATTRL")
    ATTRL("ATTRL"),
    @d("BC")
    BC("BC"),
    @d("CAT")
    CAT("CAT"),
    @d("COUCH")
    COUCH("COUCH"),
    @d("CTX_RECON")
    CTX_RECON("CTX_RECON"),
    @d("DFLG")
    DFLG("DFLG"),
    @d("DID")
    DID("DID"),
    @d("FIDO")
    FIDO("FIDO"),
    @d("GISPROD")
    GISPROD("GISPROD"),
    @d("GROUP")
    GROUP("GROUP"),
    @d("INFOTEXTS")
    INFOTEXTS("INFOTEXTS"),
    @d("JID")
    JID("JID"),
    @d("LID")
    LID("LID"),
    @d("LINE")
    LINE("LINE"),
    @d("LINEID")
    LINEID("LINEID"),
    @d("META")
    META("META"),
    @d("NAME")
    NAME("NAME"),
    @d("NUM")
    NUM("NUM"),
    @d("OP")
    OP("OP"),
    @d("PID")
    PID("PID"),
    @d("PROD")
    PROD("PROD"),
    @d("ROUTE")
    ROUTE("ROUTE"),
    @d("SLEEP")
    SLEEP("SLEEP"),
    @d("STATIONS")
    STATIONS("STATIONS"),
    @d("UIC")
    UIC("UIC");
    private final String value;
    private static Map<String, HCIJourneyFilterType> constants = new HashMap<String, HCIJourneyFilterType>();

    static {
        for (HCIJourneyFilterType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyFilterType(String value) {
        this.value = value;
    }

    /**
     * Returns the wire string, not the name. The two are the same for every constant here, so a
     * renamed constant would still serialize the same way as long as its value is kept.
     */
    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Unknown strings throw IllegalArgumentException instead of returning null. A null argument
     * does the same, because HashMap.get(null) returns null when no null key is stored. Callers
     * reading values that may be newer than this enum must catch the exception.
     */
    public static HCIJourneyFilterType fromValue(String value) {
        HCIJourneyFilterType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
