/*
 * Unchecked exception for a disabled feature; the constructor passes the feature name between two
 * fixed text pieces to StringBuilders.join to build the message.
 */
package de.rendavia.mticket;

import de.rendavia.gson.StringBuilders;

public class MissingLicenseException extends RuntimeException {

	public MissingLicenseException(String feature) {
		super(StringBuilders.join("The Feature \"", feature,
				"\" is disabled. Please contact us, if you expected different behavior."));
	}

}
