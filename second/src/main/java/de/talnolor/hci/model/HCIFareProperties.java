/*
 * Holds a fare's properties: four nullable strings, a list of HCIFareNamedValue entries, and
 * integer and boolean fields whose defaults the constructor sets. Getters and setters pass values
 * through unchanged.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

 public class HCIFareProperties {

	@Expose
	private String CC;
	@Expose
	private String CF;
	@Expose
	private String DF;
	@Expose
	@DefaultValue("0")
	private Integer FC;
	@Expose
	@DefaultValue("false")
	private Boolean IR;
	@Expose
	@DefaultValue("0")
	private Integer LA;
	@Expose
	@DefaultValue("0")
	private Integer LN;
	/**
	 * Starts empty; getNV returns this list itself, so callers that add to it change this object.
	 */
	@Expose
	private List<HCIFareNamedValue> NV = new ArrayList<>();
	@Expose
	@DefaultValue("0")
	private Integer PS;
	@Expose
	private String RC;
	@Expose
	@DefaultValue("false")
	private Boolean TF;
	@Expose
	@DefaultValue("0")
	private Integer UA;
	@Expose
	@DefaultValue("0")
	private Integer UN;

	public HCIFareProperties() {
		this.FC = 0;
		this.IR = Boolean.FALSE;
		this.LA = 0;
		this.LN = 0;
		this.PS = 0;
		this.TF = Boolean.FALSE;
		this.UA = 0;
		this.UN = 0;
	}

	/**
	 * CC, CF, DF and RC have no default and stay null unless the JSON or a setter supplies them.
	 */
	@Nullable
	public String getCC() {
		return CC;
	}

	@Nullable
	public String getCF() {
		return CF;
	}

	@Nullable
	public String getDF() {
		return DF;
	}

	public Integer getFC() {
		return FC;
	}

	public Boolean getIR() {
		return IR;
	}

	public Integer getLA() {
		return LA;
	}

	public Integer getLN() {
		return LN;
	}

	public List<HCIFareNamedValue> getNV() {
		return NV;
	}

	public Integer getPS() {
		return PS;
	}

	@Nullable
	public String getRC() {
		return RC;
	}

	public Boolean getTF() {
		return TF;
	}

	public Integer getUA() {
		return UA;
	}

	public Integer getUN() {
		return UN;
	}

	public void setCC(String value) {
		this.CC = value;
	}

	public void setCF(String value) {
		this.CF = value;
	}

	public void setDF(String value) {
		this.DF = value;
	}

	public void setFC(Integer value) {
		this.FC = value;
	}

	public void setIR(Boolean value) {
		this.IR = value;
	}

	public void setLA(Integer value) {
		this.LA = value;
	}

	public void setLN(Integer value) {
		this.LN = value;
	}

	public void setNV(List<HCIFareNamedValue> value) {
		this.NV = value;
	}

	public void setPS(Integer value) {
		this.PS = value;
	}

	public void setRC(String value) {
		this.RC = value;
	}

	public void setTF(Boolean value) {
		this.TF = value;
	}

	public void setUA(Integer value) {
		this.UA = value;
	}

	public void setUN(Integer value) {
		this.UN = value;
	}

}
