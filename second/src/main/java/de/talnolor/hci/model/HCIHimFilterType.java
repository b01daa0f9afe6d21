/*
 * Enumerates fifteen filter kinds, each with a wire string equal to its name. Gson reads them
 * through @SerializedName, and code can resolve text through fromValue; both land on the same
 * constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimFilterType {
    @SerializedName("ADMIN")
    ADMIN("ADMIN"),
    @SerializedName("CAT")
    CAT("CAT"),
    @SerializedName("CH")
    CH("CH"),
    @SerializedName("COMP")
    COMP("COMP"),
    @SerializedName("DEPT")
    DEPT("DEPT"),
    @SerializedName("EID")
    EID("EID"),
    @SerializedName("HIMCAT")
    HIMCAT("HIMCAT"),
    @SerializedName("HIMID")
    HIMID("HIMID"),
    @SerializedName("LINE")
    LINE("LINE"),
    @SerializedName("META")
    META("META"),
    @SerializedName("OPR")
    OPR("OPR"),
    @SerializedName("PID")
    PID("PID"),
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("REG")
    REG("REG"),
    @SerializedName("TRAIN")
    TRAIN("TRAIN");
    /**
     * Created in its own initializer and filled by the static block after it; the enum constants
     * exist before either runs, so values() is complete.
     */
    private static Map<String, HCIHimFilterType> constants = new HashMap();
    private final String value;

    static {
        for (HCIHimFilterType type : values()) {
            constants.put(type.value, type);
        }
    }

    private HCIHimFilterType(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    /**
     * Unknown or null text throws IllegalArgumentException rather than returning null.
     */
    public static HCIHimFilterType fromValue(String value) {
        HCIHimFilterType constant = constants.get(value);
        if (constant != null) {
            return constant;
        }
        throw new IllegalArgumentException(value);
    }
}
