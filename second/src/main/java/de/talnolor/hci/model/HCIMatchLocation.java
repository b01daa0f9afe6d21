/*
 * Wraps one HCILocation with four optional strings, aDateS, aTimeS, dDateS and dTimeS, which are
 * kept as given and never parsed here.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIMatchLocation {

	@Expose private String aTimeS;
	@Expose private String aDateS;
	@Expose private String dDateS;
	@Expose private String dTimeS;
	@Expose private HCILocation loc;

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

	public void setLoc(@NonNull HCILocation loc) {
		this.loc = loc;
	}
}
