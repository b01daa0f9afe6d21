/*
 * Holds the parameters of a location-details request as a bean that extends HCIServiceRequest: a
 * list of HCILocation entries, optional date and time strings, a set of Boolean switches, period
 * and zoom numbers, and an optional HCITariffRequest. Every field is marked @Expose, so Gson reads
 * and writes it when Gson is set up to require that annotation. The getters and setters only read
 * and replace fields, with no checks. Callers fill the object through the setters and pass it on
 * whole, and nothing here checks how the fields combine.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocDetails extends HCIServiceRequest {
	@Expose
	private String date;
	@DefaultValue("true")
	@Expose
	private Boolean getAttributes = true;
	@DefaultValue("false")
	@Expose
	private Boolean getEvents = false;
	@DefaultValue("true")
	@Expose
	private Boolean getHIM = true;
	@DefaultValue("true")
	@Expose
	private Boolean getIcons = true;
	@DefaultValue("false")
	@Expose
	private Boolean getInfoGrids = false;
	@DefaultValue("true")
	@Expose
	private Boolean getInfotexts = true;
	@DefaultValue("true")
	@Expose
	private Boolean getProducts = true;
	@DefaultValue("false")
	@Expose
	private Boolean getRoutes = false;
	@DefaultValue("false")
	@Expose
	@Versions({"NVV.6.0","POSTAUTO.5","POSTAUTO.6","POSTAUTO.8"})
	private Boolean getTariff = false;
	/**
	 * Starts as an empty list rather than null, so the result of getLocL can be appended to right
	 * after construction.
	 */
	@Expose
	private List<HCILocation> locL = new ArrayList<>();
	@DefaultValue("-1")
	@Expose
	private Integer period = -1;
	@Expose
	private String time;
	@Expose
	@Versions({"POSTAUTO.5","POSTAUTO.6","POSTAUTO.8"})
	private HCITariffRequest trfReq;
	@DefaultValue("-1")
	@Expose
	private Integer zoom = -1;
	
	
	@Nullable
	public String getDate() {
		return date;
	}
	
	public Boolean getGetAttributes() {
		return getAttributes;
	}
	
	public Boolean getGetEvents() {
		return getEvents;
	}
	
	public Boolean getGetHIM() {
		return getHIM;
	}
	
	public Boolean getGetIcons() {
		return getIcons;
	}
	
	public Boolean getGetInfoGrids() {
		return getInfoGrids;
	}
	
	public Boolean getGetInfotexts() {
		return getInfotexts;
	}
	
	public Boolean getGetProducts() {
		return getProducts;
	}
	
	public Boolean getGetRoutes() {
		return getRoutes;
	}
	
	public Boolean getGetTariff() {
		return getTariff;
	}
	
	/**
	 * Returns the live list, so adding to the result changes the locations this request holds.
	 */
	public List<HCILocation> getLocL() {
		return locL;
	}
	
	public Integer getPeriod() {
		return period;
	}
	
	@Nullable
	public String getTime() {
		return time;
	}
	
	@Nullable
	public HCITariffRequest getTrfReq() {
		return trfReq;
	}
	
	public Integer getZoom() {
		return zoom;
	}
	
	public void setDate(String value) {
		this.date = value;
	}
	
	public void setGetAttributes(Boolean value) {
		this.getAttributes = value;
	}
	
	public void setGetEvents(Boolean value) {
		this.getEvents = value;
	}
	
	public void setGetHIM(Boolean value) {
		this.getHIM = value;
	}
	
	public void setGetIcons(Boolean value) {
		this.getIcons = value;
	}
	
	public void setGetInfoGrids(Boolean value) {
		this.getInfoGrids = value;
	}
	
	public void setGetInfotexts(Boolean value) {
		this.getInfotexts = value;
	}
	
	public void setGetProducts(Boolean value) {
		this.getProducts = value;
	}
	
	public void setGetRoutes(Boolean value) {
		this.getRoutes = value;
	}
	
	public void setGetTariff(Boolean value) {
		this.getTariff = value;
	}
	
	public void setLocL(@NonNull List<HCILocation> value) {
		this.locL = value;
	}
	
	public void setPeriod(Integer value) {
		this.period = value;
	}
	
	public void setTime(String value) {
		this.time = value;
	}
	
	public void setTrfReq(HCITariffRequest value) {
		this.trfReq = value;
	}
	
	public void setZoom(Integer value) {
		this.zoom = value;
	}
	
}
