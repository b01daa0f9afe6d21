/*
 * Carries the settings of one filter: a mode, a maximum distance, start and end id strings, a
 * coordinate, text and an attribute, all as Gson-mapped fields with plain getters and setters.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCILocationNGrammFilter {

	@Expose @DefaultValue( "0" ) private Integer maxDist = 0;
	@Expose private String startIds;
	@Expose private String endIds;
	@Expose private HCICoord crd;
	@Expose private HCILocationNGrammFilterMode type;
	@Expose private String fTxt;
	@Expose private String attr;

	@Nullable
	public String getAttr() {
		return attr;
	}

	@Nullable
	public HCICoord getCrd() {
		return crd;
	}

	@Nullable
	public String getEndIds() {
		return endIds;
	}

	@Nullable
	public String getFTxt() {
		return fTxt;
	}

	public Integer getMaxDist() {
		return maxDist;
	}

	@Nullable
	public String getStartIds() {
		return startIds;
	}

	public HCILocationNGrammFilterMode getType() {
		return type;
	}

	public void setAttr(String attr) {
		this.attr = attr;
	}

	public void setCrd(HCICoord crd) {
		this.crd = crd;
	}

	public void setEndIds(String endIds) {
		this.endIds = endIds;
	}

	public void setFTxt(String fTxt) {
		this.fTxt = fTxt;
	}

	public void setMaxDist(Integer maxDist) {
		this.maxDist = maxDist;
	}

	public void setStartIds(String startIds) {
		this.startIds = startIds;
	}

	public void setType(@NonNull HCILocationNGrammFilterMode type) {
		this.type = type;
	}
}
