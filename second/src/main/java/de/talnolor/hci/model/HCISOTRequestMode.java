/*
 * Lists request modes whose wire strings equal their names. Gson maps JSON through
 * @SerializedName, and fromValue maps strings back through a table built when the class loads, the
 * reverse of toString.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISOTRequestMode {

	@SerializedName("FROM_RECONSTRUCTION_VIA_EXTERNAL_DATA")
	FROM_RECONSTRUCTION_VIA_EXTERNAL_DATA("FROM_RECONSTRUCTION_VIA_EXTERNAL_DATA"),
	@SerializedName("FROM_RECONSTRUCTION_VIA_JOURNEYHANDLE")
	FROM_RECONSTRUCTION_VIA_JOURNEYHANDLE("FROM_RECONSTRUCTION_VIA_JOURNEYHANDLE"),
	@SerializedName("FROM_RECONSTRUCTION_VIA_SPOOL")
	FROM_RECONSTRUCTION_VIA_SPOOL("FROM_RECONSTRUCTION_VIA_SPOOL"),
	@SerializedName("FROM_SOTCONTEXT")
	FROM_SOTCONTEXT("FROM_SOTCONTEXT"),
	@SerializedName("NONE")
	NONE("NONE"),
	@SerializedName("STOP_TO_STOP")
	STOP_TO_STOP("STOP_TO_STOP"),
	@SerializedName("UNKNOWN")
	UNKNOWN("UNKNOWN");
	/**
	 * Written only in the static block, which runs after every constant exists.
	 */
	private static Map<String, HCISOTRequestMode> constants = new HashMap<String, HCISOTRequestMode>();

	static {
		final HCISOTRequestMode[] enums = HCISOTRequestMode.values();
		for (final HCISOTRequestMode c : enums) {
			constants.put(c.value, c);
		}
	}

	/**
	 * Unknown or null input throws IllegalArgumentException instead of falling back to UNKNOWN:
	 * fromValue("NONE") returns NONE, while fromValue("none") throws.
	 */
	public static HCISOTRequestMode fromValue(String possibleConstant) {
		final HCISOTRequestMode constant = constants.get(possibleConstant);
		if (constant == null) {
			throw new IllegalArgumentException(possibleConstant);
		} else {
			return constant;
		}
	}

	private final String value;

	HCISOTRequestMode(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
