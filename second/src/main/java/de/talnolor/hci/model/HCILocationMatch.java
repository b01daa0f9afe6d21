/*
 * Pairs a list of HCILocation results with a match state and an optional field, as a Gson-mapped
 * object.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCILocationMatch {

	@Expose private List<HCILocation> locL = new ArrayList<HCILocation>();
	@Expose @DefaultValue( "U" ) private HCILocationMatchState state = HCILocationMatchState.U;
	@Expose private HCILocationField field;

	@Nullable
	public HCILocationField getField() {
		return field;
	}

	public List<HCILocation> getLocL() {
		return locL;
	}

	public HCILocationMatchState getState() {
		return state;
	}

	public void setField(HCILocationField field) {
		this.field = field;
	}

	public void setLocL(List<HCILocation> locL) {
		this.locL = locL;
	}

	public void setState(HCILocationMatchState state) {
		this.state = state;
	}
}
