/*
 * Enumerates four single-letter codes read and written by Gson via @SerializedName; fromValue and
 * toString convert between a constant and its code, so fromValue(c.toString()) returns c for every
 * constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationMCPType {

	@SerializedName("A" )A( "A" ),
	@SerializedName("P" )P( "P" ),
	@SerializedName("U" )U( "U" ),
	@SerializedName("V" )V( "V" );
	private final String value;
	private static Map<String, HCILocationMCPType> constants = new HashMap<String, HCILocationMCPType>();

	static {
		for (HCILocationMCPType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationMCPType(String value) {
		this.value = value;
	}

	/**
	 * Throws IllegalArgumentException for any unmapped input, null included, instead of returning
	 * null.
	 */
	public static HCILocationMCPType fromValue(String value) {
		HCILocationMCPType constant = constants.get(value);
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
