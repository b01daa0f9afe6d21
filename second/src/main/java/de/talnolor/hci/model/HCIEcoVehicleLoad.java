/*
 * Enumerates load values as wire strings, with the same Gson mapping, lookup map and string
 * conversion as the engine enum.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

 public enum HCIEcoVehicleLoad {

	/**
	 * Names start with an underscore because a Java identifier cannot begin with a digit;
	 * fromValue("3") still returns _3.
	 */
	@SerializedName("1")
	_1("1"),
	@SerializedName("2")
	_2("2"),
	@SerializedName("3")
	_3("3"),
	@SerializedName("4")
	_4("4"),
	@SerializedName("5")
	_5("5"),
	@SerializedName("avg")
	AVG("avg");

	private final String value;
	private static Map<String, HCIEcoVehicleLoad> constants = new HashMap<>();

	static {
		for (HCIEcoVehicleLoad c : values()) {
			constants.put(c.value, c);
		}
	}

	HCIEcoVehicleLoad(String value) {
		this.value = value;
	}

	public static HCIEcoVehicleLoad fromValue(String value) {
		HCIEcoVehicleLoad constant = constants.get(value);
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
