/*
 * Holds the electricity-source codes "eur", "nor" and "std" as enum constants; HCIEcoParams uses
 * STD as its default. The shared lookup map lets fromValue resolve each code, while toString
 * returns it unchanged.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoElectricitySource {

    @SerializedName("eur") EUR("eur"),
    @SerializedName("nor") NOR("nor"),
    @SerializedName("std") STD("std");
    private final String value;
    private static Map<String, HCIEcoElectricitySource> constants;

    static {
        constants = new HashMap<String, HCIEcoElectricitySource>();
        for (HCIEcoElectricitySource c : HCIEcoElectricitySource.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoElectricitySource(String value) {
        this.value = value;
    }

    public static HCIEcoElectricitySource fromValue(String value) {
        HCIEcoElectricitySource constant = constants.get(value);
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
