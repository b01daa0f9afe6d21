package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes run from one to three letters; the map matches whole strings, so "AP" never resolves to A
 * or P.
 */
public enum HCILocationType {

	@d("A" ) A( "A" ),
	@d("ALL" ) ALL( "ALL" ),
	@d("AP" ) AP( "AP" ),
	@d("C" ) C( "C" ),
	@d("HL" ) HL( "HL" ),
	@d("MCP" ) MCP( "MCP" ),
	@d("P" ) P( "P" ),
	@d("S" ) S( "S" ),
	@d("SA" ) SA( "SA" ),
	@d("SP" ) SP( "SP" ),
	@d("U" ) U( "U" );
	private final String value;
	private static Map<String, HCILocationType> constants = new HashMap<String, HCILocationType>();

	static {
		for (HCILocationType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationType(String value) {
		this.value = value;
	}

	/**
	 * A miss, including null, throws IllegalArgumentException instead of defaulting to U or ALL.
	 */
	public static HCILocationType fromValue(String value) {
		HCILocationType constant = constants.get(value);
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
