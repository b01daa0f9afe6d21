/*
 * Enumerates four single-letter occupancy codes mapped by Gson through @SerializedName; fromValue
 * converts a raw code to its constant and toString returns the code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationMCPOccupancyType {

	@SerializedName("A" )A( "A" ),
	@SerializedName("E" )E( "E" ),
	@SerializedName("N" )N( "N" ),
	@SerializedName("U" )U( "U" );
	private final String value;
	private static Map<String, HCILocationMCPOccupancyType> constants = new HashMap<String, HCILocationMCPOccupancyType>();

	static {
		// The map is filled in a static block because the enum constructor runs before the static
		// map is initialized, so a constant could not add itself to it.
		for (HCILocationMCPOccupancyType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationMCPOccupancyType(String value) {
		this.value = value;
	}

	public static HCILocationMCPOccupancyType fromValue(String value) {
		HCILocationMCPOccupancyType constant = constants.get(value);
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
