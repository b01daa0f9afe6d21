/*
 * Holds a set of optional values that are read and written only through plain getters and setters,
 * with no checks or derived state between them. Every field carries Gson's @Expose, so a Gson
 * instance built to exclude unexposed fields still reads and writes all of them. String fields
 * stay raw text and numeric fields are boxed Integer, so null marks a value that was never set.
 * The two mode fields are the only ones that start non-null, each at the UNKNOWN constant of its
 * enum.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCISOTContext {

	/**
	 * Kept as the raw string it was given; nothing in this class parses it, checks its format or
	 * combines it with calcTime.
	 */
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private String calcDate;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private String calcTime;
	/**
	 * Integer rather than int, so an absent value stays null instead of turning into 0; the same
	 * holds for every other Integer field here.
	 */
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private Integer cnLocX;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private Integer ctLocX;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private Integer ctSectX;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private String jid;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@DefaultValue("UNKNOWN")
	@Expose
	private HCISOTMode locMode = HCISOTMode.UNKNOWN;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private String masterCon;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private Integer pLocX;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private Integer sectX;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@Expose
	private String tName;
	@Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
	@DefaultValue("UNKNOWN")
	@Expose
	private HCISOTRequestMode reqMode = HCISOTRequestMode.UNKNOWN;

	@Nullable
	public String getCalcDate() {
		return calcDate;
	}

	@Nullable
	public String getCalcTime() {
		return calcTime;
	}

	@Nullable
	public Integer getCnLocX() {
		return cnLocX;
	}

	@Nullable
	public Integer getCtLocX() {
		return ctLocX;
	}

	@Nullable
	public Integer getCtSectX() {
		return ctSectX;
	}

	@Nullable
	public String getJid() {
		return jid;
	}

	public HCISOTMode getLocMode() {
		return locMode;
	}

	@Nullable
	public String getMasterCon() {
		return masterCon;
	}

	@Nullable
	public Integer getPLocX() {
		return pLocX;
	}

	/**
	 * Non-null only while no caller has passed null to setReqMode; the initial value is UNKNOWN.
	 */
	public HCISOTRequestMode getReqMode() {
		return reqMode;
	}

	@Nullable
	public Integer getSectX() {
		return sectX;
	}

	@Nullable
	public String getTName() {
		return tName;
	}

	/**
	 * Setters store the argument as given, null included, and validate nothing.
	 */
	public void setCalcDate(final String calcDate) {
		this.calcDate = calcDate;
	}

	public void setCalcTime(final String calcTime) {
		this.calcTime = calcTime;
	}

	public void setCnLocX(final Integer cnLocX) {
		this.cnLocX = cnLocX;
	}

	public void setCtLocX(final Integer ctLocX) {
		this.ctLocX = ctLocX;
	}

	public void setCtSectX(final Integer ctSectX) {
		this.ctSectX = ctSectX;
	}

	public void setJid(final String jid) {
		this.jid = jid;
	}

	/**
	 * Passing null replaces the UNKNOWN default and nothing restores it.
	 */
	public void setLocMode(final HCISOTMode locMode) {
		this.locMode = locMode;
	}

	public void setMasterCon(final String masterCon) {
		this.masterCon = masterCon;
	}

	public void setPLocX(final Integer pLocX) {
		this.pLocX = pLocX;
	}

	public void setReqMode(final HCISOTRequestMode reqMode) {
		this.reqMode = reqMode;
	}

	public void setSectX(final Integer sectX) {
		this.sectX = sectX;
	}

	public void setTName(final String tName) {
		this.tName = tName;
	}
}
