/*
 * Enumerates two codes, F and M, that Gson reads and writes through @SerializedName.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationState {

	@SerializedName("F" )F( "F" ),
	@SerializedName("M" )M( "M" );
	private final String value;
	private static Map<String, HCILocationState> constants = new HashMap<String, HCILocationState>();

	static {
		for (HCILocationState c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationState(String value) {
		this.value = value;
	}

	/**
	 * Anything other than exactly "F" or "M", including null or "f", throws
	 * IllegalArgumentException with the input as its message.
	 */
	public static HCILocationState fromValue(String value) {
		HCILocationState constant = constants.get(value);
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
