package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Modes share a prefix scheme: DIST, EXCL, SLCT and ONLY select how the filter applies, and the
 * suffix names what it applies to. Each constant's wire code is its exact name, so renaming a
 * constant changes what is sent and parsed.
 */
public enum HCILocationNGrammFilterMode {

	@d("DIST_ATTR" )DIST_ATTR( "DIST_ATTR" ),
	@d("DIST_INFO" )DIST_INFO( "DIST_INFO" ),
	@d("DIST_PERI" )DIST_PERI( "DIST_PERI" ),
	@d("DIST_PERI_REQ" )DIST_PERI_REQ( "DIST_PERI_REQ" ),
	@d("DIST_RNG" )DIST_RNG( "DIST_RNG" ),
	@d("DIST_STNR" )DIST_STNR( "DIST_STNR" ),
	@d("EXCL_ATTR" )EXCL_ATTR( "EXCL_ATTR" ),
	@d("EXCL_INFO" )EXCL_INFO( "EXCL_INFO" ),
	@d("EXCL_META" )EXCL_META( "EXCL_META" ),
	@d("EXCL_PERI" )EXCL_PERI( "EXCL_PERI" ),
	@d("EXCL_PERI_REQ" )EXCL_PERI_REQ( "EXCL_PERI_REQ" ),
	@d("EXCL_RNG" )EXCL_RNG( "EXCL_RNG" ),
	@d("EXCL_STNR" )EXCL_STNR( "EXCL_STNR" ),
	@d("ONLY_META" )ONLY_META( "ONLY_META" ),
	@d("SLCT_ATTR" )SLCT_ATTR( "SLCT_ATTR" ),
	@d("SLCT_INFO" )SLCT_INFO( "SLCT_INFO" ),
	@d("SLCT_PERI" )SLCT_PERI( "SLCT_PERI" ),
	@d("SLCT_PERI_REQ" )SLCT_PERI_REQ( "SLCT_PERI_REQ" ),
	@d("SLCT_PROD" )SLCT_PROD( "SLCT_PROD" ),
	@d("SLCT_RNG" )SLCT_RNG( "SLCT_RNG" ),
	@d("SLCT_STNR" )SLCT_STNR( "SLCT_STNR" );
	private final String value;
	private static Map<String, HCILocationNGrammFilterMode> constants = new HashMap<String, HCILocationNGrammFilterMode>();

	static {
		for (HCILocationNGrammFilterMode c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationNGrammFilterMode(String value) {
		this.value = value;
	}

	/**
	 * Unknown or null names throw IllegalArgumentException; the lookup does not trim or fold case.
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
