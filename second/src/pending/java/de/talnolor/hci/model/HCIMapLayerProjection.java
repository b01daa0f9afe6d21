package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * toString yields the one-letter code used on the wire.
 */
public enum HCIMapLayerProjection {

	@d("B" )B( "B" ),
	@d("E" )E( "E" ),
	@d("S" )S( "S" ),
	@d("U" )U( "U" ),
	@d("Z" )Z( "Z" );
	private final String value;
	private static Map<String, HCIMapLayerProjection> constants = new HashMap<String, HCIMapLayerProjection>();

	static {
		for (HCIMapLayerProjection c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIMapLayerProjection(String value) {
		this.value = value;
	}

	/**
	 * Throws IllegalArgumentException for null or any code other than B, E, S, U and Z.
	 */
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
