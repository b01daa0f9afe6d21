/*
 * Bean for a geographic location query: a centre coordinate, an HCIGeoRect and an HCIGeoRing, date
 * and time strings, switches for stops, POIs and events, location filters, and maxLoc, period and
 * zoom numbers. The three area fields start null and are set independently, and nothing here
 * requires exactly one of them. Getters and setters pass values straight through.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGeoPos extends HCIServiceRequest {
	@Expose
	private HCICoord centerCrd;
	@Expose
	private String date;
	@DefaultValue("false")
	@Expose
	private Boolean getEvents = false;
	@DefaultValue("true")
	@Expose
	private Boolean getPOIs = true;
	@DefaultValue("true")
	@Expose
	private Boolean getStops = true;
	@DefaultValue("1000")
	@Expose
	private Integer maxLoc = 1000;
	@Expose
	private List<HCILocationFilter> locFltrL = new ArrayList<>();
	@DefaultValue("-1")
	@Expose
	private Integer period = -1;
	@Expose
	private HCIGeoRect rect;
	@Expose
	private HCIGeoRing ring;
	@Expose
	private String time;
	@DefaultValue("-1")
	@Expose
	private Integer zoom = -1;
	
	
	@Nullable
	public HCICoord getCenterCrd() {
		return centerCrd;
	}
	
	@Nullable
	public String getDate() {
		return date;
	}
	
	public Boolean getGetEvents() {
		return getEvents;
	}
	
	public Boolean getGetPOIs() {
		return getPOIs;
	}
	
	public Boolean getGetStops() {
		return getStops;
	}
	
	/**
	 * Returns the live filter list, which starts empty; setLocFltrL stores null unchecked, and
	 * this getter then returns null.
	 */
	public List<HCILocationFilter> getLocFltrL() {
		return locFltrL;
	}
	
	public Integer getMaxLoc() {
		return maxLoc;
	}
	
	public Integer getPeriod() {
		return period;
	}
	
	@Nullable
	public HCIGeoRect getRect() {
		return rect;
	}
	
	@Nullable
	public HCIGeoRing getRing() {
		return ring;
	}
	
	@Nullable
	public String getTime() {
		return time;
	}
	
	public Integer getZoom() {
		return zoom;
	}
	
	public void setCenterCrd(HCICoord value) {
		this.centerCrd = value;
	}
	
	public void setDate(String value) {
		this.date = value;
	}
	
	public void setGetEvents(Boolean value) {
		this.getEvents = value;
	}
	
	public void setGetPOIs(Boolean value) {
		this.getPOIs = value;
	}
	
	public void setGetStops(Boolean value) {
		this.getStops = value;
	}
	
	public void setLocFltrL(List<HCILocationFilter> value) {
		this.locFltrL = value;
	}
	
	public void setMaxLoc(Integer value) {
		this.maxLoc = value;
	}
	
	public void setPeriod(Integer value) {
		this.period = value;
	}
	
	public void setRect(HCIGeoRect value) {
		this.rect = value;
	}
	
	public void setRing(HCIGeoRing value) {
		this.ring = value;
	}
	
	public void setTime(String value) {
		this.time = value;
	}
	
	public void setZoom(Integer value) {
		this.zoom = value;
	}
	
}
