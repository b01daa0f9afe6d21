/*
 * Lists 21 filter modes whose JSON spelling, given by @SerializedName, is identical to the
 * constant name. The names combine the prefixes DIST_, EXCL_, SLCT_ and ONLY_ with suffixes such
 * as ATTR, INFO, PERI, PERI_REQ, RNG, STNR, META and PROD, but nothing in this enum groups or
 * orders them by prefix.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationNGrammFilterMode {

	@SerializedName("DIST_ATTR" )DIST_ATTR( "DIST_ATTR" ),
	@SerializedName("DIST_INFO" )DIST_INFO( "DIST_INFO" ),
	@SerializedName("DIST_PERI" )DIST_PERI( "DIST_PERI" ),
	@SerializedName("DIST_PERI_REQ" )DIST_PERI_REQ( "DIST_PERI_REQ" ),
	@SerializedName("DIST_RNG" )DIST_RNG( "DIST_RNG" ),
	@SerializedName("DIST_STNR" )DIST_STNR( "DIST_STNR" ),
	@SerializedName("EXCL_ATTR" )EXCL_ATTR( "EXCL_ATTR" ),
	@SerializedName("EXCL_INFO" )EXCL_INFO( "EXCL_INFO" ),
	@SerializedName("EXCL_META" )EXCL_META( "EXCL_META" ),
	@SerializedName("EXCL_PERI" )EXCL_PERI( "EXCL_PERI" ),
	@SerializedName("EXCL_PERI_REQ" )EXCL_PERI_REQ( "EXCL_PERI_REQ" ),
	@SerializedName("EXCL_RNG" )EXCL_RNG( "EXCL_RNG" ),
	@SerializedName("EXCL_STNR" )EXCL_STNR( "EXCL_STNR" ),
	@SerializedName("ONLY_META" )ONLY_META( "ONLY_META" ),
	@SerializedName("SLCT_ATTR" )SLCT_ATTR( "SLCT_ATTR" ),
	@SerializedName("SLCT_INFO" )SLCT_INFO( "SLCT_INFO" ),
	@SerializedName("SLCT_PERI" )SLCT_PERI( "SLCT_PERI" ),
	@SerializedName("SLCT_PERI_REQ" )SLCT_PERI_REQ( "SLCT_PERI_REQ" ),
	@SerializedName("SLCT_PROD" )SLCT_PROD( "SLCT_PROD" ),
	@SerializedName("SLCT_RNG" )SLCT_RNG( "SLCT_RNG" ),
	@SerializedName("SLCT_STNR" )SLCT_STNR( "SLCT_STNR" );
	private final String value;
	private static Map<String, HCILocationNGrammFilterMode> constants = new HashMap<String, HCILocationNGrammFilterMode>();

	static {
		// Each value is unique, so the loop builds one map entry per constant, 21 in all, and no
		// later constant overwrites an earlier one.
		for (HCILocationNGrammFilterMode c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationNGrammFilterMode(String value) {
		this.value = value;
	}

	/**
	 * Matching is exact and case-sensitive: "DIST_RNG" finds DIST_RNG, while "dist_rng" throws
	 * IllegalArgumentException.
	 */
	public static HCILocationNGrammFilterMode fromValue(String value) {
		HCILocationNGrammFilterMode constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

	@Override public String toString() {
		return this.value;
	}

}
