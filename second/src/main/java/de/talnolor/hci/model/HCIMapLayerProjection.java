/*
 * Enumerates five single-letter projection codes mapped by Gson through @SerializedName, converted
 * from a raw string by fromValue and back by toString.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMapLayerProjection {

	@SerializedName("B" )B( "B" ),
	@SerializedName("E" )E( "E" ),
	@SerializedName("S" )S( "S" ),
	@SerializedName("U" )U( "U" ),
	@SerializedName("Z" )Z( "Z" );
	private final String value;
	private static Map<String, HCIMapLayerProjection> constants = new HashMap<String, HCIMapLayerProjection>();

	static {
		// Runs once when the enum class initializes, after all five constants exist, which is why
		// the map is filled here and not from the constructor.
		for (HCIMapLayerProjection c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIMapLayerProjection(String value) {
		this.value = value;
	}

	public static HCIMapLayerProjection fromValue(String value) {
		HCIMapLayerProjection constant = constants.get(value);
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
