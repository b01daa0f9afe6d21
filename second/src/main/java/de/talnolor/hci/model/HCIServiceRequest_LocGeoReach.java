/*
 * Bean for a reachability request from one HCILocation. It holds the frwd direction flag, date and
 * time, the maximum changes and duration, journey and GIS filter lists, the reachability mode, and
 * the version-tagged fields bookingRestriction, getMapLayer and officeGeoUnit. loc starts null and
 * only setLoc fills it, so it must be set before the request is used or read through getLoc. The
 * other accessors copy values in and out without checks.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGeoReach extends HCIServiceRequest {
	@DefaultValue("false")
	@Expose
	@Versions("HAPAG.1")
	private Boolean bookingRestriction = false;
	@Expose
	private String date;
	@DefaultValue("false")
	@Expose
	private Boolean filterEndWalks = false;
	@DefaultValue("true")
	@Expose
	private Boolean frwd = true;
	@DefaultValue("false")
	@Expose
	@Versions({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7"})
	private Boolean getMapLayer = false;
	@Expose
	private List<HCIGisFilter> gisFltrL = new ArrayList<>();
	@Expose
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
	@Expose
	private HCILocation loc;
	@DefaultValue("1")
	@Expose
	private Integer maxChg = 1;
	@DefaultValue("60")
	@Expose
	private Integer maxDur = 60;
	@DefaultValue("PT")
	@Expose
	@Versions({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7"})
	private HCIReachabilityMode mode = HCIReachabilityMode.PT;
	@Expose
	@Versions("HAPAG.1")
	private String officeGeoUnit;
	/**
	 * period starts at 0 here, while the other request beans in this package that have a period
	 * start at -1.
	 */
	@DefaultValue("0")
	@Expose
	private Integer period = 0;
	@Expose
	private String time;
	
	
	public Boolean getBookingRestriction() {
		return bookingRestriction;
	}
	
	@Nullable
	public String getDate() {
		return date;
	}
	
	public Boolean getFilterEndWalks() {
		return filterEndWalks;
	}
	
	public Boolean getFrwd() {
		return frwd;
	}
	
	public Boolean getGetMapLayer() {
		return getMapLayer;
	}
	
	public List<HCIGisFilter> getGisFltrL() {
		return gisFltrL;
	}
	
	public List<HCIJourneyFilter> getJnyFltrL() {
		return jnyFltrL;
	}
	
	public HCILocation getLoc() {
		return loc;
	}
	
	public Integer getMaxChg() {
		return maxChg;
	}
	
	public Integer getMaxDur() {
		return maxDur;
	}
	
	public HCIReachabilityMode getMode() {
		return mode;
	}
	
	@Nullable
	public String getOfficeGeoUnit() {
		return officeGeoUnit;
	}
	
	public Integer getPeriod() {
		return period;
	}
	
	@Nullable
	public String getTime() {
		return time;
	}
	
	public void setBookingRestriction(Boolean value) {
		this.bookingRestriction = value;
	}
	
	public void setDate(String value) {
		this.date = value;
	}
	
	public void setFilterEndWalks(Boolean value) {
		this.filterEndWalks = value;
	}
	
	public void setFrwd(Boolean value) {
		this.frwd = value;
	}
	
	public void setGetMapLayer(Boolean value) {
		this.getMapLayer = value;
	}
	
	public void setGisFltrL(List<HCIGisFilter> value) {
		this.gisFltrL = value;
	}
	
	public void setJnyFltrL(List<HCIJourneyFilter> value) {
		this.jnyFltrL = value;
	}
	
	public void setLoc(@NonNull HCILocation value) {
		this.loc = value;
	}
	
	public void setMaxChg(Integer value) {
		this.maxChg = value;
	}
	
	public void setMaxDur(Integer value) {
		this.maxDur = value;
	}
	
	public void setMode(HCIReachabilityMode value) {
		this.mode = value;
	}
	
	public void setOfficeGeoUnit(String value) {
		this.officeGeoUnit = value;
	}
	
	public void setPeriod(Integer value) {
		this.period = value;
	}
	
	public void setTime(String value) {
		this.time = value;
	}
	
}
