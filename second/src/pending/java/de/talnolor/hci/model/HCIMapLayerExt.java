package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

public class HCIMapLayerExt {

	/**
	 * selectable defaults to true and show to false; each annotation default must match its field
	 * initializer.
	 */
	@b @a( "true" ) private Boolean selectable = Boolean.TRUE;
	@b @a( "false" ) private Boolean show = Boolean.FALSE;
	/**
	 * mapLayX has no default and may stay null.
	 */
	@b private Integer mapLayX;

	@Nullable
	public Integer getMapLayX() {
		return mapLayX;
	}

	public Boolean getSelectable() {
		return selectable;
	}

	public Boolean getShow() {
		return show;
	}

	public void setMapLayX(Integer mapLayX) {
		this.mapLayX = mapLayX;
	}

	public void setSelectable(Boolean selectable) {
		this.selectable = selectable;
	}

	public void setShow(Boolean show) {
		this.show = show;
	}

}
