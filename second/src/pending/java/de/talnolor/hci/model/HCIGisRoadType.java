package de.talnolor.hci.model;

import g.a.y.c0.d;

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
    @d("B")
    B("B"),
    /**
     * Kreisverkehr
     * 
     * 
     */
    @d("C")
    C("C"),
    /**
     * Fussgaengerzone
     * 
     * 
     */
    @d("CT")
    CT("CT"),
    /**
     * CW has no description; its code must stay "CW" in the annotation, the value and therefore
     * the lookup.
     */
    @d("CW")
    CW("CW"),
    /**
     * Fuehre
     * 
     * 
     */
    @d("F")
    F("F"),
    /**
     * Effizientester Kurs fuer Auffahrt
     * 
     * 
     */
    @d("H")
    H("H"),
    /**
     * Mautstrasse
     * 
     * 
     */
    @d("M")
    M("M"),
    /**
     * Sehr schnelle Strassen (Autobahnen) werden nicht verwendet
     * 
     * 
     */
    @d("NT")
    NT("NT"),
    /**
     * Rampe (Auffahrt Autobahn, Strasse niederen Ranges)
     * 
     * 
     */
    @d("R")
    R("R"),
    /**
     * Transitstrasse
     * 
     * 
     */
    @d("T")
    T("T"),
    /**
     * Zweispurige Strasse
     * 
     * 
     */
    @d("T2L")
    T_2_L("T2L"),
    /**
     * Vierspurige Strasse
     * 
     * 
     */
    @d("T4L")
    T_4_L("T4L"),
    /**
     * Strassen hoehrer Klasse (z. B. Bundesstrassen)
     * 
     * 
     */
    @d("TR")
    TR("TR"),
    /**
     * Verwendung der Defaultwerte
     * 
     * 
     */
    @d("U")
    U("U"),
    /**
     * Schlechte Strassen (Landstrassen)
     * 
     * 
     */
    @d("W")
    W("W");
    /**
     * Constant names can differ from the wire string: T_2_L is sent and looked up as "T2L", and
     * T_4_L as "T4L".
     */
    private final String value;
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
        return value;
    }

    /**
     * The lookup uses the wire string, so fromValue("T2L") returns T_2_L, while fromValue("T_2_L")
     * throws IllegalArgumentException.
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
