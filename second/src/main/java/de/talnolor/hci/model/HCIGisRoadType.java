/*
 * Classifies road types and road preferences by short code, with U standing for the defaults.
 * T_2_L and T_4_L have Java names that differ from their codes "T2L" and "T4L"; Gson and fromValue
 * go by the code, so the underscores never appear in JSON.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Strassenklasse
 * 
 */
public enum HCIGisRoadType {

    /**
     * Bestimmte Richtung
     * 
     * 
     */
    @SerializedName("B")
    B("B"),
    /**
     * Kreisverkehr
     * 
     * 
     */
    @SerializedName("C")
    C("C"),
    /**
     * Fussgaengerzone
     * 
     * 
     */
    @SerializedName("CT")
    CT("CT"),
    /**
     * CW carries no description; like its neighbours its code matches its name.
     */
    @SerializedName("CW")
    CW("CW"),
    /**
     * Fuehre
     * 
     * 
     */
    @SerializedName("F")
    F("F"),
    /**
     * Effizientester Kurs fuer Auffahrt
     * 
     * 
     */
    @SerializedName("H")
    H("H"),
    /**
     * Mautstrasse
     * 
     * 
     */
    @SerializedName("M")
    M("M"),
    /**
     * Sehr schnelle Strassen (Autobahnen) werden nicht verwendet
     * 
     * 
     */
    @SerializedName("NT")
    NT("NT"),
    /**
     * Rampe (Auffahrt Autobahn, Strasse niederen Ranges)
     * 
     * 
     */
    @SerializedName("R")
    R("R"),
    /**
     * Transitstrasse
     * 
     * 
     */
    @SerializedName("T")
    T("T"),
    /**
     * Zweispurige Strasse
     * 
     * 
     */
    @SerializedName("T2L")
    T_2_L("T2L"),
    /**
     * Vierspurige Strasse
     * 
     * 
     */
    @SerializedName("T4L")
    T_4_L("T4L"),
    /**
     * Strassen hoehrer Klasse (z. B. Bundesstrassen)
     * 
     * 
     */
    @SerializedName("TR")
    TR("TR"),
    /**
     * Verwendung der Defaultwerte
     * 
     * 
     */
    @SerializedName("U")
    U("U"),
    /**
     * Schlechte Strassen (Landstrassen)
     * 
     * 
     */
    @SerializedName("W")
    W("W");
    private final String value;
    /**
     * Keyed by the code, so the map holds "T2L" rather than "T_2_L".
     */
    private static Map<String, de.talnolor.hci.model.HCIGisRoadType> constants = new HashMap<String, de.talnolor.hci.model.HCIGisRoadType>();

    static {
        for (de.talnolor.hci.model.HCIGisRoadType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisRoadType(String v) {
        value = v;
    }

    @Override
    public String toString() {
        // Returns the code, so T_4_L.toString() is "T4L" while T_4_L.name() stays "T_4_L".
        return value;
    }

    /**
     * Use this rather than valueOf for wire codes: fromValue("T2L") returns T_2_L, whereas
     * valueOf("T2L") throws because no constant has that name.
     */
    public static de.talnolor.hci.model.HCIGisRoadType fromValue(String v) {
        de.talnolor.hci.model.HCIGisRoadType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
