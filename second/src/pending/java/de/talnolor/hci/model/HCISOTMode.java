package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant's string matches its name exactly, so fromValue and valueOf accept the same
 * strings here. UNKNOWN is the default for HCISOTContext.locMode.
 */
public enum HCISOTMode {

	@d("AT_CHANGE_STOP")
	AT_CHANGE_STOP("AT_CHANGE_STOP"),
	@d("AT_CORRECTION_POINT")
	AT_CORRECTION_POINT("AT_CORRECTION_POINT"),
	@d("AT_DESTINATION")
	AT_DESTINATION("AT_DESTINATION"),
	@d("AT_LAST_USABLE_STOP")
	AT_LAST_USABLE_STOP("AT_LAST_USABLE_STOP"),
	@d("AT_PASSED_STOP")
	AT_PASSED_STOP("AT_PASSED_STOP"),
	@d("BEFORE_TRAVEL")
	BEFORE_TRAVEL("BEFORE_TRAVEL"),
	@d("CHECK_COMPLETE_TRAIN")
	CHECK_COMPLETE_TRAIN("CHECK_COMPLETE_TRAIN"),
	@d("ERROR")
	ERROR("ERROR"),
	@d("ERROR_IN_RECONSTRUCTION")
	ERROR_IN_RECONSTRUCTION("ERROR_IN_RECONSTRUCTION"),
	@d("ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION")
	ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION("ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION"),
	@d("ERROR_SEARCH_FROM_TRAIN_BEFORE_START")
	ERROR_SEARCH_FROM_TRAIN_BEFORE_START("ERROR_SEARCH_FROM_TRAIN_BEFORE_START"),
	@d("ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION")
	ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION("ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION"),
	@d("ERROR_TRAIN_CANCELLED")
	ERROR_TRAIN_CANCELLED("ERROR_TRAIN_CANCELLED"),
	@d("FROM_START")
	FROM_START("FROM_START"),
	@d("IN_TRAIN")
	IN_TRAIN("IN_TRAIN"),
	@d("TO_BE_DEFINED_IN_SERVER")
	TO_BE_DEFINED_IN_SERVER("TO_BE_DEFINED_IN_SERVER"),
	@d("UNKNOWN")
	UNKNOWN("UNKNOWN");
	/**
	 * The lookup map is filled once by the static block below, keyed by each constant's wire
	 * string.
	 */
	private static Map<String, HCISOTMode> constants = new HashMap<String, HCISOTMode>();

	static {
		final HCISOTMode[] enums = HCISOTMode.values();
		for (final HCISOTMode c : enums) {
			constants.put(c.value, c);
		}
	}

	/**
	 * Takes an exact, case-sensitive wire string. An unknown string throws
	 * IllegalArgumentException carrying that text. Null also throws, because the map has no null
	 * key.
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

	@Override
	public String toString() {
		return value;
	}
}
