package de.rendavia.mticket;

public class MissingLicenseException extends RuntimeException {

	/**
	 * The feature name appears inside quotes in the message, so a null name reads as the word
	 * null.
	 */
	public MissingLicenseException(String feature) {
		super(com.paypal.android.lib.riskcomponent.utils.a_2.a("The Feature \"", feature,
				"\" is disabled. Please contact us, if you expected different behavior."));
	}

}
