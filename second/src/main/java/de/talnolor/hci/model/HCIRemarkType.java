/*
 * Enumerates 24 remark types, mostly single letters plus ED and TAR, each bound to the same string
 * for Gson and for fromValue and toString. U is the type HCIRemark assigns by default.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIRemarkType {

    @SerializedName("A") A("A"),
    @SerializedName("B") B("B"),
    @SerializedName("C") C("C"),
    @SerializedName("D") D("D"),
    @SerializedName("ED") ED("ED"),
    @SerializedName("G") G("G"),
    @SerializedName("H") H("H"),
    @SerializedName("I") I("I"),
    @SerializedName("K") K("K"),
    @SerializedName("L") L("L"),
    @SerializedName("M") M("M"),
    @SerializedName("N") N("N"),
    @SerializedName("O") O("O"),
    @SerializedName("P") P("P"),
    @SerializedName("Q") Q("Q"),
    @SerializedName("R") R("R"),
    @SerializedName("S") S("S"),
    @SerializedName("TAR") TAR("TAR"),
    @SerializedName("U") U("U"),
    @SerializedName("V") V("V"),
    @SerializedName("W") W("W"),
    @SerializedName("X") X("X"),
    @SerializedName("Y") Y("Y"),
    @SerializedName("Z") Z("Z");
    private final String value;
    private static Map<String, HCIRemarkType> constants = new HashMap<String, HCIRemarkType>();

    static {
        for (HCIRemarkType c: values()) {
            // Keys come from each constant's value, and each value equals its constant's name. So
            // fromValue("TAR") returns TAR, while "tar" or "T" throws, because no prefix or case
            // matching is done.
            constants.put(c.value, c);
        }
    }

    private HCIRemarkType(String value) {
        this.value = value;
    }

    public static HCIRemarkType fromValue(String value) {
        HCIRemarkType constant = constants.get(value);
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
