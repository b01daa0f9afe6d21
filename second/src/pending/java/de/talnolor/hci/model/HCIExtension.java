package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

 /**
  * Lookup is by exact string, case and dots included, so "DB.R15.04.a" and "DB.R15.04.A" are
  * different keys.
  */
 public enum HCIExtension {

	/**
	 * The wire value is "*", not an empty string; the constant name is only a Java-safe label.
	 */
	@d("*")
	_EMPTY_("*"),
	@d("ARRIVA.1")
	ARRIVA_1("ARRIVA.1"),
	@d("AUSTIN.1")
	AUSTIN_1("AUSTIN.1"),
	@d("AVV.AACHEN.1")
	AVV_AACHEN_1("AVV.AACHEN.1"),
	@d("BENE.1")
	BENE_1("BENE.1"),
	@d("BVG.1")
	BVG_1("BVG.1"),
	@d("DB-UK-WEBTIS.1")
	DB_UK_WEBTIS_1("DB-UK-WEBTIS.1"),
	@d("DB.R15.04.a")
	DB_R_15_04_A("DB.R15.04.a"),
	@d("DB.R15.06.a")
	DB_R_15_06_A("DB.R15.06.a"),
	@d("DB.R15.12.a")
	DB_R_15_12_A("DB.R15.12.a"),
	@d("DB.R15.12.b")
	DB_R_15_12_B("DB.R15.12.b"),
	@d("DB.R16.06.a")
	DB_R_16_06_A("DB.R16.06.a"),
	@d("DB.R16.08.a")
	DB_R_16_08_A("DB.R16.08.a"),
	@d("DB.R16.10.a")
	DB_R_16_10_A("DB.R16.10.a"),
	@d("DB.R16.12.a")
	DB_R_16_12_A("DB.R16.12.a"),
	@d("DB.R17.08.a")
	DB_R_17_08_A("DB.R17.08.a"),
	@d("DB.R17.10.a")
	DB_R_17_10_A("DB.R17.10.a"),
	@d("DB.R18.04.a")
	DB_R_18_04_A("DB.R18.04.a"),
	@d("DB.R18.04.b")
	DB_R_18_04_B("DB.R18.04.b"),
	@d("DB.R18.06.b")
	DB_R_18_06_B("DB.R18.06.b"),
	@d("DB.R19.04.a")
	DB_R_19_04_A("DB.R19.04.a"),
	@d("DB.REGIO.1")
	DB_REGIO_1("DB.REGIO.1"),
	@d("DBNETZZUGRADAR.1")
	DBNETZZUGRADAR_1("DBNETZZUGRADAR.1"),
	@d("DBNETZZUGRADAR.2")
	DBNETZZUGRADAR_2("DBNETZZUGRADAR.2"),
	@d("DIMIS.1")
	DIMIS_1("DIMIS.1"),
	@d("DK.1")
	DK_1("DK.1"),
	@d("DK.2")
	DK_2("DK.2"),
	@d("DK.3")
	DK_3("DK.3"),
	@d("DK.4")
	DK_4("DK.4"),
	/**
	 * DK.9 sits between DK.4 and DK.5, so ordinal order does not follow the numeric suffix; do not
	 * rely on ordinal() or values() order for sorting.
	 */
	@d("DK.9")
	DK_9("DK.9"),
	@d("DK.5")
	DK_5("DK.5"),
	@d("DK.6")
	DK_6("DK.6"),
	@d("DK.7")
	DK_7("DK.7"),
	@d("DUBAI.1")
	DUBAI_1("DUBAI.1"),
	@d("DUBAI.2")
	DUBAI_2("DUBAI.2"),
	@d("DYNAMO.1")
	DYNAMO_1("DYNAMO.1"),
	@d("EMMA.1")
	EMMA_1("EMMA.1"),
	@d("EOS.1")
	EOS_1("EOS.1"),
	@d("HAPAG.1")
	HAPAG_1("HAPAG.1"),
	@d("HAPP.1")
	HAPP_1("HAPP.1"),
	@d("HCI.EXP")
	HCI_EXP("HCI.EXP"),
	/**
	 * The map is keyed by wire string, so adding a constant needs a unique string here and in the
	 * annotation.
	 */
	@d("HCI.RC")
	HCI_RC("HCI.RC"),
	@d("HCSS.1.10")
	HCSS_1_10("HCSS.1.10"),
	@d("HCSS.1.11")
	HCSS_1_11("HCSS.1.11"),
	@d("HCSS.1.9")
	HCSS_1_9("HCSS.1.9"),
	@d("HVV.1")
	HVV_1("HVV.1"),
	@d("INNO.16")
	INNO_16("INNO.16"),
	@d("IR.1")
	IR_1("IR.1"),
	@d("JAVA.API.1")
	JAVA_API_1("JAVA.API.1"),
	@d("JAVA.API.2")
	JAVA_API_2("JAVA.API.2"),
	@d("JAVA.API.3")
	JAVA_API_3("JAVA.API.3"),
	@d("LOGMOBILE.1")
	LOGMOBILE_1("LOGMOBILE.1"),
	@d("LOROL.1")
	LOROL_1("LOROL.1"),
	@d("MMILUX.1")
	MMILUX_1("MMILUX.1"),
	@d("MMILUX.2")
	MMILUX_2("MMILUX.2"),
	@d("MOOBILPLUS")
	MOOBILPLUS("MOOBILPLUS"),
	@d("NASA.1")
	NASA_1("NASA.1"),
	@d("NOKIA.1")
	NOKIA_1("NOKIA.1"),
	@d("NSB.1")
	NSB_1("NSB.1"),
	@d("NT.1")
	NT_1("NT.1"),
	@d("NT.3")
	NT_3("NT.3"),
	@d("NVV.6.0")
	NVV_6_0("NVV.6.0"),
	@d("OEBB.1")
	OEBB_1("OEBB.1"),
	@d("POSTAUTO.1")
	POSTAUTO_1("POSTAUTO.1"),
	@d("POSTAUTO.2")
	POSTAUTO_2("POSTAUTO.2"),
	@d("POSTAUTO.3")
	POSTAUTO_3("POSTAUTO.3"),
	@d("POSTAUTO.4")
	POSTAUTO_4("POSTAUTO.4"),
	@d("POSTAUTO.5")
	POSTAUTO_5("POSTAUTO.5"),
	@d("POSTAUTO.6")
	POSTAUTO_6("POSTAUTO.6"),
	@d("POSTAUTO.8")
	POSTAUTO_8("POSTAUTO.8"),
	@d("RMV.3")
	RMV_3("RMV.3"),
	@d("SAM.3.0")
	SAM_3_0("SAM.3.0"),
	@d("SBB.1")
	SBB_1("SBB.1"),
	@d("SBB.2")
	SBB_2("SBB.2"),
	@d("SBB.3")
	SBB_3("SBB.3"),
	@d("SBB.4")
	SBB_4("SBB.4"),
	@d("SBB.5")
	SBB_5("SBB.5"),
	@d("SBB.6")
	SBB_6("SBB.6"),
	@d("SBB.7")
	SBB_7("SBB.7"),
	@d("SBB.8")
	SBB_8("SBB.8"),
	@d("SBB.9")
	SBB_9("SBB.9"),
	@d("SBB.TZT.1")
	SBB_TZT_1("SBB.TZT.1"),
	@d("SBB.ZPS.1")
	SBB_ZPS_1("SBB.ZPS.1"),
	@d("SITKOL.1")
	SITKOL_1("SITKOL.1"),
	@d("SMARTRBL.ZAM.1.18")
	SMARTRBL_ZAM_1_18("SMARTRBL.ZAM.1.18"),
	@d("SNCB.1")
	SNCB_1("SNCB.1"),
	@d("SNCB.2")
	SNCB_2("SNCB.2"),
	@d("SNCF.1")
	SNCF_1("SNCF.1"),
	@d("SWITCHH.1")
	SWITCHH_1("SWITCHH.1"),
	@d("UK.TTL.1")
	UK_TTL_1("UK.TTL.1"),
	@d("VAO.1")
	VAO_1("VAO.1"),
	@d("VAO.11")
	VAO_11("VAO.11"),
	@d("VAO.2")
	VAO_2("VAO.2"),
	@d("VAO.3")
	VAO_3("VAO.3"),
	@d("VAO.4")
	VAO_4("VAO.4"),
	@d("VAO.5")
	VAO_5("VAO.5"),
	@d("VAO.6")
	VAO_6("VAO.6"),
	@d("VAO.7")
	VAO_7("VAO.7"),
	@d("VBB.1")
	VBB_1("VBB.1"),
	@d("VBB.2")
	VBB_2("VBB.2"),
	@d("VBB.3")
	VBB_3("VBB.3"),
	@d("VBB.4")
	VBB_4("VBB.4"),
	@d("VBN.1")
	VBN_1("VBN.1"),
	@d("VBN.2")
	VBN_2("VBN.2"),
	@d("VOR.1")
	VOR_1("VOR.1"),
	@d("WEBAPP.1")
	WEBAPP_1("WEBAPP.1"),
	@d("ZVV.1")
	ZVV_1("ZVV.1"),
	@d("ZVV.2")
	ZVV_2("ZVV.2");
	private final String value;
	private static Map<String, HCIExtension> constants = new HashMap<>();

	static {
		for (HCIExtension c : values()) {
			constants.put(c.value, c);
		}
	}

	HCIExtension(String value) {
		this.value = value;
	}

	/**
	 * Fails with IllegalArgumentException on any unlisted extension string, so callers parsing
	 * external input must catch it.
	 */
	public static HCIExtension fromValue(String value) {
		HCIExtension constant = constants.get(value);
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
