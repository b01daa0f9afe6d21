/*
 * Holds a route number, optional start and end station names and an integer locX, read and written
 * by Gson.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCILocationRoute {

	@Expose private String routeNum;
	@Expose private String startStation;
	@Expose private String endStation;
	@Expose private Integer locX;

	@Nullable
	public String getEndStation() {
		return endStation;
	}

	public Integer getLocX() {
		return locX;
	}

	public String getRouteNum() {
		return routeNum;
	}

	@Nullable
	public String getStartStation() {
		return startStation;
	}

	public void setEndStation(String endStation) {
		this.endStation = endStation;
	}

	public void setLocX(@NonNull Integer locX) {
		this.locX = locX;
	}

	public void setRouteNum(@NonNull String routeNum) {
		this.routeNum = routeNum;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}
}
