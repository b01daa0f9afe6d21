/*
 * Lists the filter types a HCIJourneyFilter can carry. Each type is tied to one string that serves
 * both as its Gson name through @SerializedName and as its toString result. A static map from
 * those strings back to the constants lets fromValue turn text into a constant, so
 * fromValue(t.toString()) returns t for every constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyFilterType {
    @SerializedName("ADM")
    ADM("ADM"),
    @SerializedName("ATTRF")
    ATTRF("ATTRF"),
    @SerializedName("ATTRJ")
    ATTRJ("ATTRJ"),
    @SerializedName("ATTRL")
    ATTRL("ATTRL"),
    @SerializedName("BC")
    BC("BC"),
    @SerializedName("CAT")
    CAT("CAT"),
    @SerializedName("COUCH")
    COUCH("COUCH"),
    @SerializedName("CTX_RECON")
    CTX_RECON("CTX_RECON"),
    @SerializedName("DFLG")
    DFLG("DFLG"),
    @SerializedName("DID")
    DID("DID"),
    @SerializedName("FIDO")
    FIDO("FIDO"),
    @SerializedName("GISPROD")
    GISPROD("GISPROD"),
    @SerializedName("GROUP")
    GROUP("GROUP"),
    @SerializedName("INFOTEXTS")
    INFOTEXTS("INFOTEXTS"),
    @SerializedName("JID")
    JID("JID"),
    @SerializedName("LID")
    LID("LID"),
    @SerializedName("LINE")
    LINE("LINE"),
    @SerializedName("LINEID")
    LINEID("LINEID"),
    @SerializedName("META")
    META("META"),
    @SerializedName("NAME")
    NAME("NAME"),
    @SerializedName("NUM")
    NUM("NUM"),
    @SerializedName("OP")
    OP("OP"),
    @SerializedName("PID")
    PID("PID"),
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("ROUTE")
    ROUTE("ROUTE"),
    @SerializedName("SLEEP")
    SLEEP("SLEEP"),
    @SerializedName("STATIONS")
    STATIONS("STATIONS"),
    @SerializedName("UIC")
    UIC("UIC");
    private final String value;
    private static Map<String, HCIJourneyFilterType> constants = new HashMap<String, HCIJourneyFilterType>();

    static {
        // Enum constants are built before this static block runs, so values() already holds every
        // constant. Each string is distinct, so no put overwrites another.
        for (HCIJourneyFilterType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyFilterType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Lookup is exact and case-sensitive: fromValue("CTX_RECON") returns CTX_RECON, but
     * "ctx_recon", an unknown name or null throws IllegalArgumentException with that value as its
     * message.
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
