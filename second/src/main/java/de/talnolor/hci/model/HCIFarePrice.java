/*
 * Holds a fare price: an AMT amount, CUR and VID strings, and VR and VAT integers that start at 0.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

 public class HCIFarePrice {

	/**
	 * Has no initializer, so getAMT returns null until set; unlike VR and VAT, unboxing it
	 * unchecked can throw NullPointerException.
	 */
	@Expose
	private Integer AMT;
	@Expose
	private String CUR;
	/**
	 * The initializer supplies 0 when the JSON omits the key, since Gson builds this class through
	 * its implicit no-arg constructor.
	 */
	@Expose
	@DefaultValue("0")
	private Integer VR = 0;
	@Expose
	@DefaultValue("0")
	private Integer VAT = 0;
	@Expose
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
