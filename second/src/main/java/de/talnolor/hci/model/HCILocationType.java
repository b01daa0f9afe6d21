/*
 * Enumerates eleven location type codes of one to three letters, each serialized by Gson under its
 * own name; fromValue turns a raw code into a constant and toString returns the code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationType {

	@SerializedName("A" ) A( "A" ),
	@SerializedName("ALL" ) ALL( "ALL" ),
	@SerializedName("AP" ) AP( "AP" ),
	@SerializedName("C" ) C( "C" ),
	@SerializedName("HL" ) HL( "HL" ),
	@SerializedName("MCP" ) MCP( "MCP" ),
	@SerializedName("P" ) P( "P" ),
	@SerializedName("S" ) S( "S" ),
	@SerializedName("SA" ) SA( "SA" ),
	@SerializedName("SP" ) SP( "SP" ),
	@SerializedName("U" ) U( "U" );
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
	 * The lookup matches the whole string, so "SA" yields SA and never S or A, and an unlisted
	 * code throws IllegalArgumentException.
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
