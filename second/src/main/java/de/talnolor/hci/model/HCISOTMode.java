/*
 * Maps each mode constant to its wire string, which here equals both the constant's name and its
 * @SerializedName. Gson uses the @SerializedName text when reading or writing JSON. fromValue
 * performs the same string-to-constant mapping by hand through a lookup table filled once when the
 * class loads, and toString turns a constant back into its string. HCISOTContext uses UNKNOWN as
 * its initial location mode.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISOTMode {

	@SerializedName("AT_CHANGE_STOP")
	AT_CHANGE_STOP("AT_CHANGE_STOP"),
	@SerializedName("AT_CORRECTION_POINT")
	AT_CORRECTION_POINT("AT_CORRECTION_POINT"),
	@SerializedName("AT_DESTINATION")
	AT_DESTINATION("AT_DESTINATION"),
	@SerializedName("AT_LAST_USABLE_STOP")
	AT_LAST_USABLE_STOP("AT_LAST_USABLE_STOP"),
	@SerializedName("AT_PASSED_STOP")
	AT_PASSED_STOP("AT_PASSED_STOP"),
	@SerializedName("BEFORE_TRAVEL")
	BEFORE_TRAVEL("BEFORE_TRAVEL"),
	@SerializedName("CHECK_COMPLETE_TRAIN")
	CHECK_COMPLETE_TRAIN("CHECK_COMPLETE_TRAIN"),
	@SerializedName("ERROR")
	ERROR("ERROR"),
	@SerializedName("ERROR_IN_RECONSTRUCTION")
	ERROR_IN_RECONSTRUCTION("ERROR_IN_RECONSTRUCTION"),
	@SerializedName("ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION")
	ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION("ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION"),
	@SerializedName("ERROR_SEARCH_FROM_TRAIN_BEFORE_START")
	ERROR_SEARCH_FROM_TRAIN_BEFORE_START("ERROR_SEARCH_FROM_TRAIN_BEFORE_START"),
	@SerializedName("ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION")
	ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION("ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION"),
	@SerializedName("ERROR_TRAIN_CANCELLED")
	ERROR_TRAIN_CANCELLED("ERROR_TRAIN_CANCELLED"),
	@SerializedName("FROM_START")
	FROM_START("FROM_START"),
	@SerializedName("IN_TRAIN")
	IN_TRAIN("IN_TRAIN"),
	@SerializedName("TO_BE_DEFINED_IN_SERVER")
	TO_BE_DEFINED_IN_SERVER("TO_BE_DEFINED_IN_SERVER"),
	@SerializedName("UNKNOWN")
	UNKNOWN("UNKNOWN");
	/**
	 * Filled in the static block rather than in the constructor: enum constants are built before
	 * this field is initialized, so a put from the constructor would hit a null map.
	 */
	private static Map<String, HCISOTMode> constants = new HashMap<String, HCISOTMode>();

	static {
		final HCISOTMode[] enums = HCISOTMode.values();
		for (final HCISOTMode c : enums) {
			constants.put(c.value, c);
		}
	}

	/**
	 * Exact, case-sensitive lookup: "IN_TRAIN" yields IN_TRAIN, while "in_train", an unlisted
	 * string or null all miss the map and throw IllegalArgumentException carrying the argument as
	 * its message.
	 */
	public static HCISOTMode fromValue(String possibleConstant) {
		final HCISOTMode constant = constants.get(possibleConstant);
		if (constant == null) {
			throw new IllegalArgumentException(possibleConstant);
		} else {
			return constant;
		}
	}

	private final String value;

	HCISOTMode(String value) {
		this.value = value;
	}

	/**
	 * Returns the wire string, so fromValue(m.toString()) gives back m for each constant.
	 */
	@Override
	public String toString() {
		return value;
	}
}
