/*
 * Lists the brand identifiers that HCIClient.id may carry. Each constant stores the exact string
 * Gson reads and writes through @SerializedName. That string equals the constant name, except that
 * a Java identifier cannot contain a hyphen, so an underscore replaces it. A static block builds a
 * map from each string to its constant. fromValue looks strings up in that map, and toString
 * returns the string, not the constant name.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public
enum HCIClientId {

    @SerializedName("ARRIVA")
    ARRIVA("ARRIVA"),
    @SerializedName("AVV_AACHEN")
    AVV_AACHEN("AVV_AACHEN"),
    @SerializedName("BART")
    BART("BART"),
    @SerializedName("BVG")
    BVG("BVG"),
    @SerializedName("CDT")
    CDT("CDT"),
    @SerializedName("CFL")
    CFL("CFL"),
    @SerializedName("CMTA")
    CMTA("CMTA"),
    @SerializedName("DART")
    DART("DART"),
    @SerializedName("DB")
    DB("DB"),
    /**
     * From here on, several wire strings contain hyphens. Their constant names have underscores
     * instead, so name() and toString() differ, and fromValue accepts only the hyphenated form.
     */
    @SerializedName("DB-REGIO")
    DB_REGIO("DB-REGIO"),
    @SerializedName("DB-REGIO-BNAV")
    DB_REGIO_BNAV("DB-REGIO-BNAV"),
    @SerializedName("DB-REGIO-MVV")
    DB_REGIO_MVV("DB-REGIO-MVV"),
    @SerializedName("DB-REGIO-NRW")
    DB_REGIO_NRW("DB-REGIO-NRW"),
    @SerializedName("DB-REGIO-VGN")
    DB_REGIO_VGN("DB-REGIO-VGN"),
    @SerializedName("DB-REGIO-VRN")
    DB_REGIO_VRN("DB-REGIO-VRN"),
    @SerializedName("DB-REGIO-VRS")
    DB_REGIO_VRS("DB-REGIO-VRS"),
    @SerializedName("DB-REGIO-VVO")
    DB_REGIO_VVO("DB-REGIO-VVO"),
    @SerializedName("DB-REGIO-VVS")
    DB_REGIO_VVS("DB-REGIO-VVS"),
    @SerializedName("DB-UK-WEBTIS")
    DB_UK_WEBTIS("DB-UK-WEBTIS"),
    @SerializedName("DBZUGRADARNETZ")
    DBZUGRADARNETZ("DBZUGRADARNETZ"),
    @SerializedName("DK")
    DK("DK"),
    @SerializedName("DSB")
    DSB("DSB"),
    @SerializedName("DUBAI")
    DUBAI("DUBAI"),
    @SerializedName("ECONNECT")
    ECONNECT("ECONNECT"),
    @SerializedName("EMMA")
    EMMA("EMMA"),
    @SerializedName("TALNOLOR")
    TALNOLOR("TALNOLOR"),
    @SerializedName("HAPP")
    HAPP("HAPP"),
    @SerializedName("HVV")
    HVV("HVV"),
    @SerializedName("INVG")
    INVG("INVG"),
    @SerializedName("IRISHRAIL")
    IRISHRAIL("IRISHRAIL"),
    @SerializedName("JTMT")
    JTMT("JTMT"),
    @SerializedName("LOROL")
    LOROL("LOROL"),
    @SerializedName("MOOBILPLUS")
    MOOBILPLUS("MOOBILPLUS"),
    @SerializedName("NAHSH")
    NAHSH("NAHSH"),
    @SerializedName("NASA")
    NASA("NASA"),
    @SerializedName("NOKIA")
    NOKIA("NOKIA"),
    @SerializedName("NRI")
    NRI("NRI"),
    @SerializedName("NSB")
    NSB("NSB"),
    @SerializedName("NVV")
    NVV("NVV"),
    /**
     * Here the wire string itself contains the underscore, so name() and toString() match.
     */
    @SerializedName("NYC_WW")
    NYC_WW("NYC_WW"),
    @SerializedName("OEBB")
    OEBB("OEBB"),
    @SerializedName("POSTAUTO")
    POSTAUTO("POSTAUTO"),
    @SerializedName("RMV")
    RMV("RMV"),
    @SerializedName("RMV-NAMO")
    RMV_NAMO("RMV-NAMO"),
    @SerializedName("RSAG")
    RSAG("RSAG"),
    @SerializedName("SAMTRAFIKEN")
    SAMTRAFIKEN("SAMTRAFIKEN"),
    @SerializedName("SBB")
    SBB("SBB"),
    @SerializedName("SBB-HAP")
    SBB_HAP("SBB-HAP"),
    @SerializedName("SBB-ZPS")
    SBB_ZPS("SBB-ZPS"),
    @SerializedName("SITKOL")
    SITKOL("SITKOL"),
    @SerializedName("SL")
    SL("SL"),
    @SerializedName("SNCB")
    SNCB("SNCB"),
    @SerializedName("SNCF")
    SNCF("SNCF"),
    @SerializedName("SNCF_LIVEMAP")
    SNCF_LIVEMAP("SNCF_LIVEMAP"),
    @SerializedName("SWO")
    SWO("SWO"),
    @SerializedName("S_BAHN_BERLIN")
    S_BAHN_BERLIN("S_BAHN_BERLIN"),
    @SerializedName("TRAFIKEN")
    TRAFIKEN("TRAFIKEN"),
    @SerializedName("TURKU")
    TURKU("TURKU"),
    @SerializedName("TWMETRO")
    TWMETRO("TWMETRO"),
    @SerializedName("VAO")
    VAO("VAO"),
    @SerializedName("VASTTRAFIK")
    VASTTRAFIK("VASTTRAFIK"),
    @SerializedName("VBB")
    VBB("VBB"),
    @SerializedName("VBN")
    VBN("VBN"),
    @SerializedName("VEJ")
    VEJ("VEJ"),
    @SerializedName("VMT")
    VMT("VMT"),
    @SerializedName("VOR")
    VOR("VOR"),
    @SerializedName("VSN")
    VSN("VSN"),
    @SerializedName("VVW")
    VVW("VVW"),
    @SerializedName("ZVV")
    ZVV("ZVV"),
    @SerializedName("NYC_HB")
    NYC_HB("NYC_HB"),
    @SerializedName("ADAC")
    ADAC("ADAC");
    private final String value;
    /**
     * Keys are the wire strings. Every value in this enum is distinct, so no put in the static
     * block overwrites an earlier entry.
     */
    private static Map<String, HCIClientId> constants = new HashMap<String, HCIClientId>();

    static {
        // Enum constants are created before the rest of the static initialization runs, so
        // values() is complete here.
        for (HCIClientId c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIClientId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }


    /**
     * The match on the wire string is exact and case-sensitive. A constant name with underscores
     * where the wire string has hyphens, any other unknown string, or null misses the map and
     * throws IllegalArgumentException with the input as its message.
     */
    public static HCIClientId fromValue(String value) {
        HCIClientId constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
