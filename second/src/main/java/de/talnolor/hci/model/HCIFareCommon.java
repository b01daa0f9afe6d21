/*
 * Wraps a single FEL list of HCIFareEntity, which starts empty and is handed to callers as the
 * same list, not a copy.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

 public class HCIFareCommon {

	@Expose
	private List<HCIFareEntity> FEL = new ArrayList<>();

	public List<HCIFareEntity> getFEL() {
		return FEL;
	}

	public void setFEL(List<HCIFareEntity> value) {
		this.FEL = value;
	}

}
