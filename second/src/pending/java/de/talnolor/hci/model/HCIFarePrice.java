package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

 /**
  * VR and VAT default to 0 in both the annotation and the initializer; AMT has no default and
  * stays null until set.
  */
 public class HCIFarePrice {

	@b
	private Integer AMT;
	@b
	private String CUR;
	@b
	@a("0")
	private Integer VR = 0;
	@b
	@a("0")
	private Integer VAT = 0;
	@b
	private String VID;

	public Integer getAMT() {
		return AMT;
	}

	@Nullable
	public String getCUR() {
		return CUR;
	}

	public Integer getVAT() {
		return VAT;
	}

	@Nullable
	public String getVID() {
		return VID;
	}

	public Integer getVR() {
		return VR;
	}

	/**
	 * Marked non-null, but the setter does not check.
	 */
	public void setAMT(@NonNull Integer value) {
		this.AMT = value;
	}

	public void setCUR(String value) {
		this.CUR = value;
	}

	public void setVAT(Integer value) {
		this.VAT = value;
	}

	public void setVID(String value) {
		this.VID = value;
	}

	public void setVR(Integer value) {
		this.VR = value;
	}

}
