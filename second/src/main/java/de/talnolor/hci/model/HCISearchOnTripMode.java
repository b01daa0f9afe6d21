/*
 * Three-constant enum whose wire strings equal the constant names, converted by Gson through
 * @SerializedName and by hand through fromValue and toString.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISearchOnTripMode {

	@SerializedName("JC")
	JC("JC"),
	@SerializedName("JI")
	JI("JI"),
	@SerializedName("RC")
	RC("RC");
	private static Map<String, HCISearchOnTripMode> constants = new HashMap<String, HCISearchOnTripMode>();

	static {
		final HCISearchOnTripMode[] enums = HCISearchOnTripMode.values();
		for (final HCISearchOnTripMode c : enums) {
			constants.put(c.value, c);
		}
	}

	/**
	 * Any string other than "JC", "JI" or "RC", null included, throws IllegalArgumentException.
	 */
	public static HCISearchOnTripMode fromValue(String possibleConstant) {
		final HCISearchOnTripMode constant = constants.get(possibleConstant);
		if (constant == null) {
			throw new IllegalArgumentException(possibleConstant);
		} else {
			return constant;
		}
	}

	private final String value;

	HCISearchOnTripMode(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
