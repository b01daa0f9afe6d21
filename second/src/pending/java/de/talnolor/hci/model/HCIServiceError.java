package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Here some constant names differ from their wire strings. H_390 is sent as "H390", and H_890_1 as
 * "H890_1". valueOf("H390") therefore fails, so parse with fromValue.
 */
public enum HCIServiceError {

	@d("ARRIVAL")
	ARRIVAL("ARRIVAL"),
	@d("CGI_CON_REQUEST_FAILED")
	CGI_CON_REQUEST_FAILED("CGI_CON_REQUEST_FAILED"),
	@d("CGI_NO_RESPONSE")
	CGI_NO_RESPONSE("CGI_NO_RESPONSE"),
	@d("CGI_NO_SERVER")
	CGI_NO_SERVER("CGI_NO_SERVER"),
	@d("CGI_READ_FAILED")
	CGI_READ_FAILED("CGI_READ_FAILED"),
	@d("CGI_SEND_FAILED")
	CGI_SEND_FAILED("CGI_SEND_FAILED"),
	@d("CGI_SERVER_OVERLOAD")
	CGI_SERVER_OVERLOAD("CGI_SERVER_OVERLOAD"),
	@d("CONTEXT")
	CONTEXT("CONTEXT"),
	@d("COORDSYSTEM")
	COORDSYSTEM("COORDSYSTEM"),
	@d("DATE_TIME")
	DATE_TIME("DATE_TIME"),
	@d("DEPARTURE")
	DEPARTURE("DEPARTURE"),
	@d("FAIL")
	FAIL("FAIL"),
	/**
	 * From here on, the name adds an underscore after H that the wire string lacks. Keep both
	 * parts in step when adding a code.
	 */
	@d("H390")
	H_390("H390"),
	@d("H410")
	H_410("H410"),
	@d("H455")
	H_455("H455"),
	@d("H460")
	H_460("H460"),
	@d("H480")
	H_480("H480"),
	@d("H481")
	H_481("H481"),
	@d("H482")
	H_482("H482"),
	@d("H500")
	H_500("H500"),
	@d("H886")
	H_886("H886"),
	@d("H887")
	H_887("H887"),
	@d("H888")
	H_888("H888"),
	@d("H889")
	H_889("H889"),
	@d("H890")
	H_890("H890"),
	@d("H890_1")
	H_890_1("H890_1"),
	@d("H890_2")
	H_890_2("H890_2"),
	@d("H891")
	H_891("H891"),
	@d("H892")
	H_892("H892"),
	@d("H895")
	H_895("H895"),
	@d("H899")
	H_899("H899"),
	@d("H900")
	H_900("H900"),
	@d("H900_1")
	H_900_1("H900_1"),
	@d("H900_2")
	H_900_2("H900_2"),
	@d("H901")
	H_901("H901"),
	@d("H9220")
	H_9220("H9220"),
	@d("H9230")
	H_9230("H9230"),
	@d("H9240")
	H_9240("H9240"),
	@d("H9250")
	H_9250("H9250"),
	@d("H9260")
	H_9260("H9260"),
	@d("H9280")
	H_9280("H9280"),
	@d("H9300")
	H_9300("H9300"),
	@d("H9320")
	H_9320("H9320"),
	@d("H9360")
	H_9360("H9360"),
	@d("H9380")
	H_9380("H9380"),
	@d("H9400")
	H_9400("H9400"),
	/**
	 * H_UNKNOWN is the exception: its name and its wire string are the same, both with the
	 * underscore.
	 */
	@d("H_UNKNOWN")
	H_UNKNOWN("H_UNKNOWN"),
	@d("LANGUAGE")
	LANGUAGE("LANGUAGE"),
	@d("LAYER")
	LAYER("LAYER"),
	@d("LOCATION")
	LOCATION("LOCATION"),
	@d("LS_EARLY")
	LS_EARLY("LS_EARLY"),
	@d("LS_LATE")
	LS_LATE("LS_LATE"),
	@d("MAIL_RECEIVER")
	MAIL_RECEIVER("MAIL_RECEIVER"),
	@d("MAIL_SENDER")
	MAIL_SENDER("MAIL_SENDER"),
	@d("MAIL_TRANSFER")
	MAIL_TRANSFER("MAIL_TRANSFER"),
	@d("MEMORY")
	MEMORY("MEMORY"),
	@d("METHOD")
	METHOD("METHOD"),
	@d("METHOD_NA")
	METHOD_NA("METHOD_NA"),
	@d("NETWORK")
	NETWORK("NETWORK"),
	@d("NO_MATCH")
	NO_MATCH("NO_MATCH"),
	@d("NULLPTR")
	NULLPTR("NULLPTR"),
	@d("OK")
	OK("OK"),
	@d("OUT_OF_REGION")
	OUT_OF_REGION("OUT_OF_REGION"),
	@d("PARAMETER")
	PARAMETER("PARAMETER"),
	@d("PROBLEMS")
	PROBLEMS("PROBLEMS"),
	@d("P_BITFIELD")
	P_BITFIELD("P_BITFIELD"),
	@d("SEINT")
	SEINT("SEINT"),
	@d("SEJC")
	SEJC("SEJC"),
	@d("SEJPE")
	SEJPE("SEJPE"),
	@d("SEJPL")
	SEJPL("SEJPL"),
	@d("SEML")
	SEML("SEML"),
	@d("SEPREBOOK")
	SEPREBOOK("SEPREBOOK"),
	@d("SESPE")
	SESPE("SESPE"),
	@d("SESPL")
	SESPL("SESPL"),
	@d("SMS_NUMBER")
	SMS_NUMBER("SMS_NUMBER"),
	@d("SMS_TRANSFER")
	SMS_TRANSFER("SMS_TRANSFER"),
	@d("SOT_AT_DEST")
	SOT_AT_DEST("SOT_AT_DEST"),
	@d("SOT_BEFORE_START")
	SOT_BEFORE_START("SOT_BEFORE_START"),
	@d("SOT_CANCELLED")
	SOT_CANCELLED("SOT_CANCELLED"),
	@d("TARIFF")
	TARIFF("TARIFF"),
	@d("TOO_MANY")
	TOO_MANY("TOO_MANY"),
	@d("UNDEF")
	UNDEF("UNDEF");
	/**
	 * Keyed by wire string, not by constant name. That is why "H390" resolves to H_390.
	 */
	private static Map<String, HCIServiceError> constants = new HashMap<String, HCIServiceError>();

	static {
		final HCIServiceError[] enums = HCIServiceError.values();
		for (final HCIServiceError c : enums) {
			constants.put(c.value, c);
		}
	}

	/**
	 * Looks up by wire string only. Passing a constant name such as "H_390" throws
	 * IllegalArgumentException, as does null or any unlisted code.
	 */
	public static HCIServiceError fromValue(String possibleConstant) {
		final HCIServiceError constant = constants.get(possibleConstant);
		if (constant == null) {
			throw new IllegalArgumentException(possibleConstant);
		} else {
			return constant;
		}
	}

	private final String value;

	HCIServiceError(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
