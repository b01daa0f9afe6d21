package de.talnolor.hci.model;

import common.serialization.json.annotations.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Brand identifiers. Several wire strings use a hyphen, which cannot appear in a Java name, so the
 * constant swaps in an underscore, as in DB_REGIO for "DB-REGIO".
 */
public
enum HCIClientId {

    @EnumValue("ARRIVA")
    ARRIVA("ARRIVA"),
    @EnumValue("AVV_AACHEN")
    AVV_AACHEN("AVV_AACHEN"),
    @EnumValue("BART")
    BART("BART"),
    @EnumValue("BVG")
    BVG("BVG"),
    @EnumValue("CDT")
    CDT("CDT"),
    @EnumValue("CFL")
    CFL("CFL"),
    @EnumValue("CMTA")
    CMTA("CMTA"),
    @EnumValue("DART")
    DART("DART"),
    @EnumValue("DB")
    DB("DB"),
    /**
     * The wire string keeps the hyphen. Both toString and fromValue use "DB-REGIO", not the
     * constant name.
     */
    @EnumValue("DB-REGIO")
    DB_REGIO("DB-REGIO"),
    @EnumValue("DB-REGIO-BNAV")
    DB_REGIO_BNAV("DB-REGIO-BNAV"),
    @EnumValue("DB-REGIO-MVV")
    DB_REGIO_MVV("DB-REGIO-MVV"),
    @EnumValue("DB-REGIO-NRW")
    DB_REGIO_NRW("DB-REGIO-NRW"),
    @EnumValue("DB-REGIO-VGN")
    DB_REGIO_VGN("DB-REGIO-VGN"),
    @EnumValue("DB-REGIO-VRN")
    DB_REGIO_VRN("DB-REGIO-VRN"),
    @EnumValue("DB-REGIO-VRS")
    DB_REGIO_VRS("DB-REGIO-VRS"),
    @EnumValue("DB-REGIO-VVO")
    DB_REGIO_VVO("DB-REGIO-VVO"),
    @EnumValue("DB-REGIO-VVS")
    DB_REGIO_VVS("DB-REGIO-VVS"),
    @EnumValue("DB-UK-WEBTIS")
    DB_UK_WEBTIS("DB-UK-WEBTIS"),
    @EnumValue("DBZUGRADARNETZ")
    DBZUGRADARNETZ("DBZUGRADARNETZ"),
    @EnumValue("DK")
    DK("DK"),
    @EnumValue("DSB")
    DSB("DSB"),
    @EnumValue("DUBAI")
    DUBAI("DUBAI"),
    @EnumValue("ECONNECT")
    ECONNECT("ECONNECT"),
    @EnumValue("EMMA")
    EMMA("EMMA"),
    @EnumValue("TALNOLOR")
    TALNOLOR("TALNOLOR"),
    @EnumValue("HAPP")
    HAPP("HAPP"),
    @EnumValue("HVV")
    HVV("HVV"),
    @EnumValue("INVG")
    INVG("INVG"),
    @EnumValue("IRISHRAIL")
    IRISHRAIL("IRISHRAIL"),
    @EnumValue("JTMT")
    JTMT("JTMT"),
    @EnumValue("LOROL")
    LOROL("LOROL"),
    @EnumValue("MOOBILPLUS")
    MOOBILPLUS("MOOBILPLUS"),
    @EnumValue("NAHSH")
    NAHSH("NAHSH"),
    @EnumValue("NASA")
    NASA("NASA"),
    @EnumValue("NOKIA")
    NOKIA("NOKIA"),
    @EnumValue("NRI")
    NRI("NRI"),
    @EnumValue("NSB")
    NSB("NSB"),
    @EnumValue("NVV")
    NVV("NVV"),
    @EnumValue("NYC_WW")
    NYC_WW("NYC_WW"),
    @EnumValue("OEBB")
    OEBB("OEBB"),
    @EnumValue("POSTAUTO")
    POSTAUTO("POSTAUTO"),
    @EnumValue("RMV")
    RMV("RMV"),
    @EnumValue("RMV-NAMO")
    RMV_NAMO("RMV-NAMO"),
    @EnumValue("RSAG")
    RSAG("RSAG"),
    @EnumValue("SAMTRAFIKEN")
    SAMTRAFIKEN("SAMTRAFIKEN"),
    @EnumValue("SBB")
    SBB("SBB"),
    @EnumValue("SBB-HAP")
    SBB_HAP("SBB-HAP"),
    @EnumValue("SBB-ZPS")
    SBB_ZPS("SBB-ZPS"),
    @EnumValue("SITKOL")
    SITKOL("SITKOL"),
    @EnumValue("SL")
    SL("SL"),
    @EnumValue("SNCB")
    SNCB("SNCB"),
    @EnumValue("SNCF")
    SNCF("SNCF"),
    @EnumValue("SNCF_LIVEMAP")
    SNCF_LIVEMAP("SNCF_LIVEMAP"),
    @EnumValue("SWO")
    SWO("SWO"),
    @EnumValue("S_BAHN_BERLIN")
    S_BAHN_BERLIN("S_BAHN_BERLIN"),
    @EnumValue("TRAFIKEN")
    TRAFIKEN("TRAFIKEN"),
    @EnumValue("TURKU")
    TURKU("TURKU"),
    @EnumValue("TWMETRO")
    TWMETRO("TWMETRO"),
    @EnumValue("VAO")
    VAO("VAO"),
    @EnumValue("VASTTRAFIK")
    VASTTRAFIK("VASTTRAFIK"),
    @EnumValue("VBB")
    VBB("VBB"),
    @EnumValue("VBN")
    VBN("VBN"),
    @EnumValue("VEJ")
    VEJ("VEJ"),
    @EnumValue("VMT")
    VMT("VMT"),
    @EnumValue("VOR")
    VOR("VOR"),
    @EnumValue("VSN")
    VSN("VSN"),
    @EnumValue("VVW")
    VVW("VVW"),
    @EnumValue("ZVV")
    ZVV("ZVV"),
    @EnumValue("NYC_HB")
    NYC_HB("NYC_HB"),
    @EnumValue("ADAC")
    ADAC("ADAC");
    private final String value;
    /**
     * Lookup keyed by wire string. The constant names are not keys, so fromValue("DB_REGIO")
     * throws.
     */
    private static Map<String, HCIClientId> constants = new HashMap<String, HCIClientId>();

    static {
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
     * Throws IllegalArgumentException for unlisted brands. A new server value fails here until a
     * constant is added.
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
