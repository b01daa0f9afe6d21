/*
 * Bean for a location-graph request. It holds a list of HCILocation entries, an optional date,
 * journey filters, Boolean switches for equivalents, in/out data, pass lists and product start/end
 * info, and an HCILocGraphType that starts as RT_GRAPH. Both lists start empty and their getters
 * return the live list, so callers may fill them in place instead of calling the setters.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGraph extends HCIServiceRequest {
	@Expose
	private String date;
	@DefaultValue("false")
	@Expose
	private Boolean findAequivalent = false;
	@DefaultValue("true")
	@Expose
	private Boolean getInAndOut = true;
	@DefaultValue("false")
	@Expose
	private Boolean getPasslist = false;
	@DefaultValue("true")
	@Expose
	private Boolean getProductStartEndInfo = true;
	@Expose
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
	@Expose
	private List<HCILocation> locL = new ArrayList<>();
	@DefaultValue("RT_GRAPH")
	@Expose
	private HCILocGraphType type = HCILocGraphType.RT_GRAPH;
	
	
	@Nullable
	public String getDate() {
		return date;
	}
	
	public Boolean getFindAequivalent() {
		return findAequivalent;
	}
	
	public Boolean getGetInAndOut() {
		return getInAndOut;
	}
	
	public Boolean getGetPasslist() {
		return getPasslist;
	}
	
	public Boolean getGetProductStartEndInfo() {
		return getProductStartEndInfo;
	}
	
	public List<HCIJourneyFilter> getJnyFltrL() {
		return jnyFltrL;
	}
	
	public List<HCILocation> getLocL() {
		return locL;
	}
	
	public HCILocGraphType getType() {
		return type;
	}
	
	public void setDate(String value) {
		this.date = value;
	}
	
	public void setFindAequivalent(Boolean value) {
		this.findAequivalent = value;
	}
	
	public void setGetInAndOut(Boolean value) {
		this.getInAndOut = value;
	}
	
	public void setGetPasslist(Boolean value) {
		this.getPasslist = value;
	}
	
	public void setGetProductStartEndInfo(Boolean value) {
		this.getProductStartEndInfo = value;
	}
	
	public void setJnyFltrL(List<HCIJourneyFilter> value) {
		this.jnyFltrL = value;
	}
	
	public void setLocL(@NonNull List<HCILocation> value) {
		this.locL = value;
	}
	
	public void setType(HCILocGraphType value) {
		this.type = value;
	}
	
}
