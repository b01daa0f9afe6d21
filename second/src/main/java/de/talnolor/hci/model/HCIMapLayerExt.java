/*
 * Describes one map layer entry by an optional integer mapLayX plus selectable and show flags,
 * mapped by Gson.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIMapLayerExt {

	@Expose @DefaultValue( "true" ) private Boolean selectable = Boolean.TRUE;
	@Expose @DefaultValue( "false" ) private Boolean show = Boolean.FALSE;
	@Expose private Integer mapLayX;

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
