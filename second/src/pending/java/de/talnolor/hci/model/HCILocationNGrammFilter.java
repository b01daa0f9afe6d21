package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

public class HCILocationNGrammFilter {

	/**
	 * maxDist defaults to 0 both in the annotation and in the field; change them together. It is a
	 * boxed Integer, so setMaxDist(null) leaves it null.
	 */
	@b @a( "0" ) private Integer maxDist = 0;
	/**
	 * startIds and endIds are single strings, not lists; any splitting into several ids happens
	 * elsewhere.
	 */
	@b private String startIds;
	@b private String endIds;
	@b private HCICoord crd;
	@b private HCILocationNGrammFilterMode type;
	@b private String fTxt;
	@b private String attr;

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

	/**
	 * type has no default, so a new filter has a null mode until this is called.
	 */
	public void setType(@NonNull HCILocationNGrammFilterMode type) {
		this.type = type;
	}
}
