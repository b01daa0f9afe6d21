package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.b;

public class HCIMatchLocation {

	/**
	 * Arrival and departure date and time are kept as separate raw strings; any of them may be
	 * null.
	 */
	@b private String aTimeS;
	@b private String aDateS;
	@b private String dDateS;
	@b private String dTimeS;
	@b private HCILocation loc;

	@Nullable
	public String getADateS() {
		return aDateS;
	}

	@Nullable
	public String getATimeS() {
		return aTimeS;
	}

	@Nullable
	public String getDDateS() {
		return dDateS;
	}

	@Nullable
	public String getDTimeS() {
		return dTimeS;
	}

	public HCILocation getLoc() {
		return loc;
	}

	public void setADateS(String aDateS) {
		this.aDateS = aDateS;
	}

	public void setATimeS(String aTimeS) {
		this.aTimeS = aTimeS;
	}

	public void setDDateS(String dDateS) {
		this.dDateS = dDateS;
	}

	public void setDTimeS(String dTimeS) {
		this.dTimeS = dTimeS;
	}

	/**
	 * loc is required when set, but it has no default, so getLoc returns null on a new instance.
	 */
	public void setLoc(@NonNull HCILocation loc) {
		this.loc = loc;
	}
}
