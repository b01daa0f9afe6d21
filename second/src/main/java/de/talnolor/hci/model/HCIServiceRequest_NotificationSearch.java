/*
 * Bean for a notification search: date, time and period, an event string, journey and location
 * filter lists, an HCIGeoRect, the uId and rcvUId strings, and a receiver role that starts as
 * HCIUserRole.U. The filter lists start empty and their getters return the live lists. The other
 * references start null, and each of their getters is marked @Nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_NotificationSearch extends HCIServiceRequest {
	@Expose
	private String date;
	@Expose
	private String event;
	@Expose
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
	@Expose
	private List<HCILocationFilter> locFltrL = new ArrayList<>();
	@DefaultValue("-1")
	@Expose
	private Integer period = -1;
	/**
	 * The text "U" is the enum constant's name, so update it together with the initializer.
	 */
	@DefaultValue("U")
	@Expose
	private HCIUserRole rcvRole = HCIUserRole.U;
	@Expose
	private String rcvUId;
	@Expose
	private HCIGeoRect rect;
	@Expose
	private String time;
	@Expose
	private String uId;
	
	
	@Nullable
	public String getDate() {
		return date;
	}
	
	@Nullable
	public String getEvent() {
		return event;
	}
	
	public List<HCIJourneyFilter> getJnyFltrL() {
		return jnyFltrL;
	}
	
	public List<HCILocationFilter> getLocFltrL() {
		return locFltrL;
	}
	
	public Integer getPeriod() {
		return period;
	}
	
	public HCIUserRole getRcvRole() {
		return rcvRole;
	}
	
	@Nullable
	public String getRcvUId() {
		return rcvUId;
	}
	
	@Nullable
	public HCIGeoRect getRect() {
		return rect;
	}
	
	@Nullable
	public String getTime() {
		return time;
	}
	
	/**
	 * The accessor names follow the field uId, giving getUId and setUId, and by default Gson uses
	 * the field name uId as the JSON key.
	 */
	@Nullable
	public String getUId() {
		return uId;
	}
	
	public void setDate(String value) {
		this.date = value;
	}
	
	public void setEvent(String value) {
		this.event = value;
	}
	
	public void setJnyFltrL(List<HCIJourneyFilter> value) {
		this.jnyFltrL = value;
	}
	
	public void setLocFltrL(List<HCILocationFilter> value) {
		this.locFltrL = value;
	}
	
	public void setPeriod(Integer value) {
		this.period = value;
	}
	
	public void setRcvRole(HCIUserRole value) {
		this.rcvRole = value;
	}
	
	public void setRcvUId(String value) {
		this.rcvUId = value;
	}
	
	public void setRect(HCIGeoRect value) {
		this.rect = value;
	}
	
	public void setTime(String value) {
		this.time = value;
	}
	
	public void setUId(String value) {
		this.uId = value;
	}
	
}
