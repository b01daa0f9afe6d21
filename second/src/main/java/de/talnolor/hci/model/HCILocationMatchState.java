/*
 * Enumerates five single-letter match states mapped by Gson through @SerializedName;
 * HCILocationMatch starts its state at U.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationMatchState {

	@SerializedName("F" )F( "F" ),
	@SerializedName("I" )I( "I" ),
	@SerializedName("L" )L( "L" ),
	@SerializedName("M" )M( "M" ),
	@SerializedName("U" )U( "U" );
	private final String value;
	private static Map<String, HCILocationMatchState> constants = new HashMap<String, HCILocationMatchState>();

	static {
		// Each key is the constant's value string, which here equals its name, so the map ends
		// with five entries and a lookup by name succeeds.
		for (HCILocationMatchState c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationMatchState(String value) {
		this.value = value;
	}

	public static HCILocationMatchState fromValue(String value) {
		HCILocationMatchState constant = constants.get(value);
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
