package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

public class HCILocationMatch {

	/**
	 * locL starts as an empty list, so a match with no results reads as empty, not null; setLocL
	 * can still replace it with null.
	 */
	@b private List<HCILocation> locL = new ArrayList<HCILocation>();
	/**
	 * The declared default "U" and the field's initial value must stay in step, or a missing state
	 * and a new object will disagree.
	 */
	@b @a( "U" ) private HCILocationMatchState state = HCILocationMatchState.U;
	@b private HCILocationField field;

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
