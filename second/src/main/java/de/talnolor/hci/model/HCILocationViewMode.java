/*
 * Enumerates seven two-letter view mode codes mapped by Gson through @SerializedName, with
 * fromValue and toString converting between code and constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationViewMode {

	@SerializedName("LI" ) LI( "LI" ),
	@SerializedName("LO" ) LO( "LO" ),
	@SerializedName("NI" ) NI( "NI" ),
	@SerializedName("PO" ) PO( "PO" ),
	@SerializedName("SB" ) SB( "SB" ),
	@SerializedName("SI" ) SI( "SI" ),
	@SerializedName( "TI" ) TI( "TI" );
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
	 * Throws IllegalArgumentException rather than returning null, so a caller parsing a code
	 * outside the seven listed, or null, must catch the exception or check first.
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
