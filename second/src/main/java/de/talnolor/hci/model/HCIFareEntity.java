/*
 * Holds four string lists, ID, ON, PN and XV, each starting empty and returned by its getter as
 * the stored list itself.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

 public class HCIFareEntity {

	/**
	 * Under Gson's default naming policy the JSON key is the field name, so these upper-case names
	 * must match the keys exactly; renaming a field drops its data.
	 */
	@Expose
	private List<String> ID = new ArrayList<>();
	@Expose
	private List<String> ON = new ArrayList<>();
	@Expose
	private List<String> PN = new ArrayList<>();
	@Expose
	private List<String> XV = new ArrayList<>();

	public List<String> getID() {
		return ID;
	}

	public List<String> getON() {
		return ON;
	}

	public List<String> getPN() {
		return PN;
	}

	public List<String> getXV() {
		return XV;
	}

	public void setID(List<String> value) {
		this.ID = value;
	}

	public void setON(List<String> value) {
		this.ON = value;
	}

	public void setPN(List<String> value) {
		this.PN = value;
	}

	public void setXV(List<String> value) {
		this.XV = value;
	}

}
