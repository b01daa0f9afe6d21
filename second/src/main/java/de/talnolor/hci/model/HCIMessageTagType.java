/*
 * Lists the message tag constants with the strings they carry in JSON, and converts between those
 * strings and the constants through a lookup map built once at class load. Gson reads and writes
 * constants by their annotation strings, while fromValue and toString use the value field, which
 * holds the same string. For the numbered variants the Java name differs from that string:
 * RES_CON_FTR_H_1 carries "RES_CON_FTR_H1". So name() and valueOf() do not round-trip with the
 * wire form.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageTagType {

    /**
     * Many constants come in families that share a prefix: a base tag, then H1, H2 and H3 forms
     * and an L form, as here for RES_CON_FTR. A new constant must repeat its string in both the
     * annotation and the constructor argument.
     */
    @SerializedName("RES_CON_FTR")
    RES_CON_FTR("RES_CON_FTR"),
    /**
     * From H1 on, the Java name puts an underscore before the digit while the annotation and value
     * do not. Code that builds a tag from name() would pass "RES_CON_FTR_H_1", which fromValue
     * rejects.
     */
    @SerializedName("RES_CON_FTR_H1")
    RES_CON_FTR_H_1("RES_CON_FTR_H1"),
    @SerializedName("RES_CON_FTR_H2")
    RES_CON_FTR_H_2("RES_CON_FTR_H2"),
    @SerializedName("RES_CON_FTR_H3")
    RES_CON_FTR_H_3("RES_CON_FTR_H3"),
    @SerializedName("RES_CON_FTR_L")
    RES_CON_FTR_L("RES_CON_FTR_L"),
    @SerializedName("RES_CON_HDR")
    RES_CON_HDR("RES_CON_HDR"),
    @SerializedName("RES_CON_HDR_H1")
    RES_CON_HDR_H_1("RES_CON_HDR_H1"),
    @SerializedName("RES_CON_HDR_H2")
    RES_CON_HDR_H_2("RES_CON_HDR_H2"),
    @SerializedName("RES_CON_HDR_H3")
    RES_CON_HDR_H_3("RES_CON_HDR_H3"),
    @SerializedName("RES_CON_HDR_L")
    RES_CON_HDR_L("RES_CON_HDR_L"),
    /**
     * The RES_GLB constants repeat the RES_CON layout: an FTR group and an HDR group, each with
     * base, H1 to H3 and L forms.
     */
    @SerializedName("RES_GLB_FTR")
    RES_GLB_FTR("RES_GLB_FTR"),
    @SerializedName("RES_GLB_FTR_H1")
    RES_GLB_FTR_H_1("RES_GLB_FTR_H1"),
    @SerializedName("RES_GLB_FTR_H2")
    RES_GLB_FTR_H_2("RES_GLB_FTR_H2"),
    @SerializedName("RES_GLB_FTR_H3")
    RES_GLB_FTR_H_3("RES_GLB_FTR_H3"),
    @SerializedName("RES_GLB_FTR_L")
    RES_GLB_FTR_L("RES_GLB_FTR_L"),
    @SerializedName("RES_GLB_HDR")
    RES_GLB_HDR("RES_GLB_HDR"),
    @SerializedName("RES_GLB_HDR_H1")
    RES_GLB_HDR_H_1("RES_GLB_HDR_H1"),
    @SerializedName("RES_GLB_HDR_H2")
    RES_GLB_HDR_H_2("RES_GLB_HDR_H2"),
    @SerializedName("RES_GLB_HDR_H3")
    RES_GLB_HDR_H_3("RES_GLB_HDR_H3"),
    @SerializedName("RES_GLB_HDR_L")
    RES_GLB_HDR_L("RES_GLB_HDR_L"),
    /**
     * RES_JNY and its nested RES_JNY_DTL family are listed together, with the DTL forms placed
     * before RES_JNY_H1. The declared order is what values() and ordinal() return, so inserting a
     * constant shifts the ordinal of every later one.
     */
    @SerializedName("RES_JNY")
    RES_JNY("RES_JNY"),
    @SerializedName("RES_JNY_DTL")
    RES_JNY_DTL("RES_JNY_DTL"),
    @SerializedName("RES_JNY_DTL_H1")
    RES_JNY_DTL_H_1("RES_JNY_DTL_H1"),
    @SerializedName("RES_JNY_DTL_H2")
    RES_JNY_DTL_H_2("RES_JNY_DTL_H2"),
    @SerializedName("RES_JNY_DTL_H3")
    RES_JNY_DTL_H_3("RES_JNY_DTL_H3"),
    @SerializedName("RES_JNY_DTL_L")
    RES_JNY_DTL_L("RES_JNY_DTL_L"),
    @SerializedName("RES_JNY_H1")
    RES_JNY_H_1("RES_JNY_H1"),
    @SerializedName("RES_JNY_H2")
    RES_JNY_H_2("RES_JNY_H2"),
    @SerializedName("RES_JNY_H3")
    RES_JNY_H_3("RES_JNY_H3"),
    @SerializedName("RES_JNY_L")
    RES_JNY_L("RES_JNY_L"),
    @SerializedName("RES_LOC")
    RES_LOC("RES_LOC"),
    /**
     * RES_LOC_CAP_L stands alone, with no base or numbered siblings. Its value equals its Java
     * name, so valueOf and fromValue agree on it.
     */
    @SerializedName("RES_LOC_CAP_L")
    RES_LOC_CAP_L("RES_LOC_CAP_L"),
    @SerializedName("RES_LOC_DTL")
    RES_LOC_DTL("RES_LOC_DTL"),
    @SerializedName("RES_LOC_DTL_H1")
    RES_LOC_DTL_H_1("RES_LOC_DTL_H1"),
    @SerializedName("RES_LOC_DTL_H2")
    RES_LOC_DTL_H_2("RES_LOC_DTL_H2"),
    @SerializedName("RES_LOC_DTL_H3")
    RES_LOC_DTL_H_3("RES_LOC_DTL_H3"),
    @SerializedName("RES_LOC_DTL_L")
    RES_LOC_DTL_L("RES_LOC_DTL_L"),
    @SerializedName("RES_LOC_H1")
    RES_LOC_H_1("RES_LOC_H1"),
    @SerializedName("RES_LOC_H2")
    RES_LOC_H_2("RES_LOC_H2"),
    @SerializedName("RES_LOC_H3")
    RES_LOC_H_3("RES_LOC_H3"),
    @SerializedName("RES_LOC_L")
    RES_LOC_L("RES_LOC_L"),
    /**
     * RES_NAV has base, H1 to H3 and L forms but no FTR/HDR split.
     */
    @SerializedName("RES_NAV")
    RES_NAV("RES_NAV"),
    @SerializedName("RES_NAV_H1")
    RES_NAV_H_1("RES_NAV_H1"),
    @SerializedName("RES_NAV_H2")
    RES_NAV_H_2("RES_NAV_H2"),
    @SerializedName("RES_NAV_H3")
    RES_NAV_H_3("RES_NAV_H3"),
    @SerializedName("RES_NAV_L")
    RES_NAV_L("RES_NAV_L"),
    @SerializedName("RES_PROD_FTR")
    RES_PROD_FTR("RES_PROD_FTR"),
    @SerializedName("RES_PROD_FTR_H1")
    RES_PROD_FTR_H_1("RES_PROD_FTR_H1"),
    @SerializedName("RES_PROD_FTR_H2")
    RES_PROD_FTR_H_2("RES_PROD_FTR_H2"),
    @SerializedName("RES_PROD_FTR_H3")
    RES_PROD_FTR_H_3("RES_PROD_FTR_H3"),
    @SerializedName("RES_PROD_FTR_L")
    RES_PROD_FTR_L("RES_PROD_FTR_L"),
    @SerializedName("RES_PROD_HDR")
    RES_PROD_HDR("RES_PROD_HDR"),
    @SerializedName("RES_PROD_HDR_H1")
    RES_PROD_HDR_H_1("RES_PROD_HDR_H1"),
    @SerializedName("RES_PROD_HDR_H2")
    RES_PROD_HDR_H_2("RES_PROD_HDR_H2"),
    @SerializedName("RES_PROD_HDR_H3")
    RES_PROD_HDR_H_3("RES_PROD_HDR_H3"),
    @SerializedName("RES_PROD_HDR_L")
    RES_PROD_HDR_L("RES_PROD_HDR_L"),
    /**
     * RES_PROD_ICON_L and RES_PUSH_L exist only in their L form.
     */
    @SerializedName("RES_PROD_ICON_L")
    RES_PROD_ICON_L("RES_PROD_ICON_L"),
    @SerializedName("RES_PUSH_L")
    RES_PUSH_L("RES_PUSH_L"),
    @SerializedName("RES_SEC_FTR")
    RES_SEC_FTR("RES_SEC_FTR"),
    @SerializedName("RES_SEC_FTR_H1")
    RES_SEC_FTR_H_1("RES_SEC_FTR_H1"),
    @SerializedName("RES_SEC_FTR_H2")
    RES_SEC_FTR_H_2("RES_SEC_FTR_H2"),
    @SerializedName("RES_SEC_FTR_H3")
    RES_SEC_FTR_H_3("RES_SEC_FTR_H3"),
    @SerializedName("RES_SEC_FTR_L")
    RES_SEC_FTR_L("RES_SEC_FTR_L"),
    @SerializedName("RES_SEC_HDR")
    RES_SEC_HDR("RES_SEC_HDR"),
    @SerializedName("RES_SEC_HDR_H1")
    RES_SEC_HDR_H_1("RES_SEC_HDR_H1"),
    @SerializedName("RES_SEC_HDR_H2")
    RES_SEC_HDR_H_2("RES_SEC_HDR_H2"),
    @SerializedName("RES_SEC_HDR_H3")
    RES_SEC_HDR_H_3("RES_SEC_HDR_H3"),
    @SerializedName("RES_SEC_HDR_L")
    RES_SEC_HDR_L("RES_SEC_HDR_L"),
    @SerializedName("RES_STB")
    RES_STB("RES_STB"),
    @SerializedName("RES_STB_H1")
    RES_STB_H_1("RES_STB_H1"),
    @SerializedName("RES_STB_H2")
    RES_STB_H_2("RES_STB_H2"),
    @SerializedName("RES_STB_H3")
    RES_STB_H_3("RES_STB_H3"),
    @SerializedName("RES_STB_L")
    RES_STB_L("RES_STB_L"),
    /**
     * The RES_WEB group has base, FTR and HDR forms with no numbered or L variants. It sits before
     * RES_TRF, out of alphabetical order, which affects values() order, ordinal() and compareTo
     * but not string lookups.
     */
    @SerializedName("RES_WEB")
    RES_WEB("RES_WEB"),
    @SerializedName("RES_WEB_FTR")
    RES_WEB_FTR("RES_WEB_FTR"),
    @SerializedName("RES_WEB_HDR")
    RES_WEB_HDR("RES_WEB_HDR"),
    @SerializedName("RES_TRF_FTR")
    RES_TRF_FTR("RES_TRF_FTR"),
    @SerializedName("RES_TRF_FTR_H1")
    RES_TRF_FTR_H_1("RES_TRF_FTR_H1"),
    @SerializedName("RES_TRF_FTR_H2")
    RES_TRF_FTR_H_2("RES_TRF_FTR_H2"),
    @SerializedName("RES_TRF_FTR_H3")
    RES_TRF_FTR_H_3("RES_TRF_FTR_H3"),
    @SerializedName("RES_TRF_FTR_L")
    RES_TRF_FTR_L("RES_TRF_FTR_L"),
    @SerializedName("RES_TRF_HDR")
    RES_TRF_HDR("RES_TRF_HDR"),
    @SerializedName("RES_TRF_HDR_H1")
    RES_TRF_HDR_H_1("RES_TRF_HDR_H1"),
    @SerializedName("RES_TRF_HDR_H2")
    RES_TRF_HDR_H_2("RES_TRF_HDR_H2"),
    @SerializedName("RES_TRF_HDR_H3")
    RES_TRF_HDR_H_3("RES_TRF_HDR_H3"),
    @SerializedName("RES_TRF_HDR_L")
    RES_TRF_HDR_L("RES_TRF_HDR_L"),
    /**
     * From here on the constants use the SUM_ prefix. The CON, GLB, JNY, LOC, STB and TRF families
     * match RES_ ones, while SUM_CLU has no RES_ counterpart.
     */
    @SerializedName("SUM_CLU_FTR")
    SUM_CLU_FTR("SUM_CLU_FTR"),
    @SerializedName("SUM_CLU_FTR_H1")
    SUM_CLU_FTR_H_1("SUM_CLU_FTR_H1"),
    @SerializedName("SUM_CLU_FTR_H2")
    SUM_CLU_FTR_H_2("SUM_CLU_FTR_H2"),
    @SerializedName("SUM_CLU_FTR_H3")
    SUM_CLU_FTR_H_3("SUM_CLU_FTR_H3"),
    @SerializedName("SUM_CLU_FTR_L")
    SUM_CLU_FTR_L("SUM_CLU_FTR_L"),
    @SerializedName("SUM_CLU_HDR")
    SUM_CLU_HDR("SUM_CLU_HDR"),
    @SerializedName("SUM_CLU_HDR_H1")
    SUM_CLU_HDR_H_1("SUM_CLU_HDR_H1"),
    @SerializedName("SUM_CLU_HDR_H2")
    SUM_CLU_HDR_H_2("SUM_CLU_HDR_H2"),
    @SerializedName("SUM_CLU_HDR_H3")
    SUM_CLU_HDR_H_3("SUM_CLU_HDR_H3"),
    @SerializedName("SUM_CLU_HDR_L")
    SUM_CLU_HDR_L("SUM_CLU_HDR_L"),
    @SerializedName("SUM_CON_CAP_L")
    SUM_CON_CAP_L("SUM_CON_CAP_L"),
    @SerializedName("SUM_CON_FTR")
    SUM_CON_FTR("SUM_CON_FTR"),
    @SerializedName("SUM_CON_FTR_H1")
    SUM_CON_FTR_H_1("SUM_CON_FTR_H1"),
    @SerializedName("SUM_CON_FTR_H2")
    SUM_CON_FTR_H_2("SUM_CON_FTR_H2"),
    @SerializedName("SUM_CON_FTR_H3")
    SUM_CON_FTR_H_3("SUM_CON_FTR_H3"),
    @SerializedName("SUM_CON_FTR_L")
    SUM_CON_FTR_L("SUM_CON_FTR_L"),
    @SerializedName("SUM_CON_HDR")
    SUM_CON_HDR("SUM_CON_HDR"),
    @SerializedName("SUM_CON_HDR_H1")
    SUM_CON_HDR_H_1("SUM_CON_HDR_H1"),
    @SerializedName("SUM_CON_HDR_H2")
    SUM_CON_HDR_H_2("SUM_CON_HDR_H2"),
    @SerializedName("SUM_CON_HDR_H3")
    SUM_CON_HDR_H_3("SUM_CON_HDR_H3"),
    @SerializedName("SUM_CON_HDR_L")
    SUM_CON_HDR_L("SUM_CON_HDR_L"),
    @SerializedName("SUM_GLB_FTR")
    SUM_GLB_FTR("SUM_GLB_FTR"),
    @SerializedName("SUM_GLB_FTR_H1")
    SUM_GLB_FTR_H_1("SUM_GLB_FTR_H1"),
    @SerializedName("SUM_GLB_FTR_H2")
    SUM_GLB_FTR_H_2("SUM_GLB_FTR_H2"),
    @SerializedName("SUM_GLB_FTR_H3")
    SUM_GLB_FTR_H_3("SUM_GLB_FTR_H3"),
    @SerializedName("SUM_GLB_FTR_L")
    SUM_GLB_FTR_L("SUM_GLB_FTR_L"),
    @SerializedName("SUM_GLB_HDR")
    SUM_GLB_HDR("SUM_GLB_HDR"),
    @SerializedName("SUM_GLB_HDR_H1")
    SUM_GLB_HDR_H_1("SUM_GLB_HDR_H1"),
    @SerializedName("SUM_GLB_HDR_H2")
    SUM_GLB_HDR_H_2("SUM_GLB_HDR_H2"),
    @SerializedName("SUM_GLB_HDR_H3")
    SUM_GLB_HDR_H_3("SUM_GLB_HDR_H3"),
    @SerializedName("SUM_GLB_HDR_L")
    SUM_GLB_HDR_L("SUM_GLB_HDR_L"),
    @SerializedName("SUM_HOME_CON_L")
    SUM_HOME_CON_L("SUM_HOME_CON_L"),
    @SerializedName("SUM_JNY")
    SUM_JNY("SUM_JNY"),
    @SerializedName("SUM_JNY_H1")
    SUM_JNY_H_1("SUM_JNY_H1"),
    @SerializedName("SUM_JNY_H2")
    SUM_JNY_H_2("SUM_JNY_H2"),
    @SerializedName("SUM_JNY_H3")
    SUM_JNY_H_3("SUM_JNY_H3"),
    @SerializedName("SUM_JNY_L")
    SUM_JNY_L("SUM_JNY_L"),
    @SerializedName("SUM_LOC")
    SUM_LOC("SUM_LOC"),
    @SerializedName("SUM_LOC_H1")
    SUM_LOC_H_1("SUM_LOC_H1"),
    @SerializedName("SUM_LOC_H2")
    SUM_LOC_H_2("SUM_LOC_H2"),
    @SerializedName("SUM_LOC_H3")
    SUM_LOC_H_3("SUM_LOC_H3"),
    @SerializedName("SUM_LOC_L")
    SUM_LOC_L("SUM_LOC_L"),
    /**
     * SUM_PROD_ICON_L pairs with RES_PROD_ICON_L; neither has a base constant.
     */
    @SerializedName("SUM_PROD_ICON_L")
    SUM_PROD_ICON_L("SUM_PROD_ICON_L"),
    /**
     * SUM_SEC has base, H1 to H3 and L forms, unlike RES_SEC, which is split into FTR and HDR
     * groups.
     */
    @SerializedName("SUM_SEC")
    SUM_SEC("SUM_SEC"),
    @SerializedName("SUM_SEC_H1")
    SUM_SEC_H_1("SUM_SEC_H1"),
    @SerializedName("SUM_SEC_H2")
    SUM_SEC_H_2("SUM_SEC_H2"),
    @SerializedName("SUM_SEC_H3")
    SUM_SEC_H_3("SUM_SEC_H3"),
    @SerializedName("SUM_SEC_L")
    SUM_SEC_L("SUM_SEC_L"),
    @SerializedName("SUM_STB")
    SUM_STB("SUM_STB"),
    @SerializedName("SUM_STB_H1")
    SUM_STB_H_1("SUM_STB_H1"),
    @SerializedName("SUM_STB_H2")
    SUM_STB_H_2("SUM_STB_H2"),
    @SerializedName("SUM_STB_H3")
    SUM_STB_H_3("SUM_STB_H3"),
    @SerializedName("SUM_STB_L")
    SUM_STB_L("SUM_STB_L"),
    @SerializedName("SUM_TRF_FTR")
    SUM_TRF_FTR("SUM_TRF_FTR"),
    @SerializedName("SUM_TRF_FTR_H1")
    SUM_TRF_FTR_H_1("SUM_TRF_FTR_H1"),
    @SerializedName("SUM_TRF_FTR_H2")
    SUM_TRF_FTR_H_2("SUM_TRF_FTR_H2"),
    @SerializedName("SUM_TRF_FTR_H3")
    SUM_TRF_FTR_H_3("SUM_TRF_FTR_H3"),
    @SerializedName("SUM_TRF_FTR_L")
    SUM_TRF_FTR_L("SUM_TRF_FTR_L"),
    @SerializedName("SUM_TRF_HDR")
    SUM_TRF_HDR("SUM_TRF_HDR"),
    @SerializedName("SUM_TRF_HDR_H1")
    SUM_TRF_HDR_H_1("SUM_TRF_HDR_H1"),
    @SerializedName("SUM_TRF_HDR_H2")
    SUM_TRF_HDR_H_2("SUM_TRF_HDR_H2"),
    @SerializedName("SUM_TRF_HDR_H3")
    SUM_TRF_HDR_H_3("SUM_TRF_HDR_H3"),
    @SerializedName("SUM_TRF_HDR_L")
    SUM_TRF_HDR_L("SUM_TRF_HDR_L"),
    /**
     * UNDEF is the only constant outside the RES_ and SUM_ prefixes. fromValue never falls back to
     * it, so an unknown string raises IllegalArgumentException instead of mapping to UNDEF.
     */
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    /**
     * The map is keyed by value, so lookups take wire strings such as "SUM_JNY_H2". Its
     * initializer runs after every constant has been created, because constants are declared
     * first, and the static block below then fills it.
     */
    private final static Map<String, HCIMessageTagType> constants = new HashMap<String, HCIMessageTagType>();

    static {
        // values() returns a fresh array in declaration order. If two constants shared a value,
        // the later put would replace the earlier one and leave it unreachable by fromValue.
        for (HCIMessageTagType c : values()) {
            constants.put(c.value, c);
        }
    }

    /**
     * Matches the annotation string. toString and fromValue rely on this field while Gson relies
     * on the annotation, so editing one without the other makes the two conversions disagree.
     */
    private final String value;

    HCIMessageTagType(String v) {
        value = v;
    }

    /**
     * For example, fromValue("RES_JNY_H2") returns RES_JNY_H_2, whose toString() gives back
     * "RES_JNY_H2" but whose name() is "RES_JNY_H_2". Matching is exact, so "res_jny_h2" fails.
     */
    public static HCIMessageTagType fromValue(String v) {
    	HCIMessageTagType retval = constants.get(v);
    	// Reached for unknown strings, strings that differ only in case, and null, since
    	// HashMap.get(null) finds no null key here. The exception message is the rejected string
    	// itself.
    	if (retval == null) {
            throw new IllegalArgumentException(v);
        }
    	return retval;
    }

    @Override
    public String toString() {
        // Returns the wire string, not name(), so string concatenation and logging show
        // "SUM_LOC_H1" rather than "SUM_LOC_H_1".
        return value;
    }

}
