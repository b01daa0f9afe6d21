/*
 * Bean for a match request made of device, direction, journey id and search strings, entry and
 * exit HCILocation values, a journey filter list and a list of HCITracePoint entries. No field has
 * a @DefaultValue: the scalars start null and the two lists start empty. By default Gson leaves
 * null fields out of the JSON it writes.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_MatchMe extends HCIServiceRequest {
	@Expose
	private String devId;
	@Expose
	private String dir;
	@Expose
	private String jid;
	@Expose
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
	@Expose
	private HCILocation locEntry;
	@Expose
	private HCILocation locExit;
	@Expose
	private String search;
	@Expose
	private List<HCITracePoint> tracePtL = new ArrayList<>();
	
	
	@Nullable
	public String getDevId() {
		return devId;
	}
	
	@Nullable
	public String getDir() {
		return dir;
	}
	
	@Nullable
	public String getJid() {
		return jid;
	}
	
	public List<HCIJourneyFilter> getJnyFltrL() {
		return jnyFltrL;
	}
	
	@Nullable
	public HCILocation getLocEntry() {
		return locEntry;
	}
	
	@Nullable
	public HCILocation getLocExit() {
		return locExit;
	}
	
	@Nullable
	public String getSearch() {
		return search;
	}
	
	/**
	 * Returns the live trace list, so points appended to it become part of this request.
	 */
	public List<HCITracePoint> getTracePtL() {
		return tracePtL;
	}
	
	public void setDevId(String value) {
		this.devId = value;
	}
	
	public void setDir(String value) {
		this.dir = value;
	}
	
	public void setJid(String value) {
		this.jid = value;
	}
	
	public void setJnyFltrL(List<HCIJourneyFilter> value) {
		this.jnyFltrL = value;
	}
	
	public void setLocEntry(HCILocation value) {
		this.locEntry = value;
	}
	
	public void setLocExit(HCILocation value) {
		this.locExit = value;
	}
	
	public void setSearch(String value) {
		this.search = value;
	}
	
	public void setTracePtL(List<HCITracePoint> value) {
		this.tracePtL = value;
	}
	
}
