/*
 * Bean for a location search holding switches for stops and POIs, a location filter list and a
 * result limit; both switches start false.
 */
package de.talnolor.hci.model;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocSearch extends HCIServiceRequest {
	@DefaultValue("false")
	@Expose
	private Boolean getPOIs = false;
	@DefaultValue("false")
	@Expose
	private Boolean getStops = false;
	@Expose
	private List<HCILocationFilter> locFltrL = new ArrayList<>();
	/**
	 * The limit starts at -1, while LocGeoPos starts at 1000 and OneFieldSearch at 5, so set it on
	 * purpose when building a search.
	 */
	@DefaultValue("-1")
	@Expose
	private Integer maxLoc = -1;
	
	
	public Boolean getGetPOIs() {
		return getPOIs;
	}
	
	public Boolean getGetStops() {
		return getStops;
	}
	
	public List<HCILocationFilter> getLocFltrL() {
		return locFltrL;
	}
	
	public Integer getMaxLoc() {
		return maxLoc;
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
	
}
