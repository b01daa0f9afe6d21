/*
 * Enumerates engine types, each constant holding its exact JSON string. Gson maps the constants
 * through @SerializedName, while fromValue and toString convert the same strings by hand. The
 * lookup map is filled from values() while the class initializes, so every constant is in it
 * before any call to fromValue.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

 public enum HCIEcoVehicleEngine {

	@SerializedName("avg")
	AVG("avg"),
	@SerializedName("diesel_conv")
	DIESEL_CONV("diesel_conv"),
	@SerializedName("diesel_euro1")
	DIESEL_EURO_1("diesel_euro1"),
	@SerializedName("diesel_euro2")
	DIESEL_EURO_2("diesel_euro2"),
	@SerializedName("diesel_euro3")
	DIESEL_EURO_3("diesel_euro3"),
	@SerializedName("diesel_euro4")
	DIESEL_EURO_4("diesel_euro4"),
	@SerializedName("diesel_euro5")
	DIESEL_EURO_5("diesel_euro5"),
	@SerializedName("diesel_euro6")
	DIESEL_EURO_6("diesel_euro6"),
	@SerializedName("electric")
	ELECTRIC("electric"),
	@SerializedName("gas_conv")
	GAS_CONV("gas_conv"),
	@SerializedName("gas_euro1")
	GAS_EURO_1("gas_euro1"),
	@SerializedName("gas_euro2")
	GAS_EURO_2("gas_euro2"),
	@SerializedName("gas_euro3")
	GAS_EURO_3("gas_euro3"),
	@SerializedName("gas_euro4")
	GAS_EURO_4("gas_euro4"),
	@SerializedName("gas_euro5")
	GAS_EURO_5("gas_euro5"),
	@SerializedName("gas_euro6")
	GAS_EURO_6("gas_euro6"),
	@SerializedName("hybrid")
	HYBRID("hybrid"),
	@SerializedName("lpg_conv")
	LPG_CONV("lpg_conv"),
	@SerializedName("lpg_euro1")
	LPG_EURO_1("lpg_euro1"),
	@SerializedName("lpg_euro2")
	LPG_EURO_2("lpg_euro2"),
	@SerializedName("lpg_euro3")
	LPG_EURO_3("lpg_euro3"),
	@SerializedName("lpg_euro4")
	LPG_EURO_4("lpg_euro4"),
	@SerializedName("lpg_euro5")
	LPG_EURO_5("lpg_euro5"),
	@SerializedName("lpg_euro6")
	LPG_EURO_6("lpg_euro6");
	private final String value;
	/**
	 * Keyed by wire string and filled in the static block, not the constructor, because enum
	 * constants are created before static fields such as this map are initialized.
	 */
	private static Map<String, HCIEcoVehicleEngine> constants = new HashMap<>();

	static {
		for (HCIEcoVehicleEngine c : values()) {
			constants.put(c.value, c);
		}
	}

	HCIEcoVehicleEngine(String value) {
		this.value = value;
	}

	/**
	 * Exact, case-sensitive lookup: "diesel_euro4" gives DIESEL_EURO_4. An unknown string, or null
	 * (for which HashMap.get returns null), throws IllegalArgumentException carrying the input.
	 */
	public static HCIEcoVehicleEngine fromValue(String value) {
		HCIEcoVehicleEngine constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

	@Override
	public String toString() {
		return this.value;
	}

}
