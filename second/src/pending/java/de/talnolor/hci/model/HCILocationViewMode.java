package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant's name is also its two-letter wire code, returned by toString.
 */
public enum HCILocationViewMode {

	@d("LI" ) LI( "LI" ),
	@d("LO" ) LO( "LO" ),
	@d("NI" ) NI( "NI" ),
	@d("PO" ) PO( "PO" ),
	@d("SB" ) SB( "SB" ),
	@d("SI" ) SI( "SI" ),
	@d( "TI" ) TI( "TI" );
	private final String value;
	private static Map<String, HCILocationViewMode> constants = new HashMap<String, HCILocationViewMode>();

	static {
		for ( HCILocationViewMode c : values() ) {
			constants.put( c.value, c );
		}
	}

	private HCILocationViewMode( String value ) {
		this.value = value;
	}

	/**
	 * Exact-match lookup; a code outside the seven listed, or null, throws
	 * IllegalArgumentException.
	 */
	public static HCILocationViewMode fromValue( String value ) {
		HCILocationViewMode constant = constants.get( value );
		if ( constant == null ) {
			throw new IllegalArgumentException( value );
		} else {
			return constant;
		}
	}

	@Override public String toString() {
		return this.value;
	}

}
