/*
 * Bean for a single-field search: an input string, an optional HCICoord position, a list of
 * requested HCIOneFieldSearchRequestType values, a result limit that starts at 5, and an
 * ignoreLang switch that starts false.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_OneFieldSearch extends HCIServiceRequest {
	@DefaultValue("false")
	@Expose
	private Boolean ignoreLang = false;
	@Expose
	private String input;
	@DefaultValue("5")
	@Expose
	private Integer maxLoc = 5;
	@Expose
	private HCICoord pos;
	@Expose
	private List<HCIOneFieldSearchRequestType> type = new ArrayList<>();
	
	
	public Boolean getIgnoreLang() {
		return ignoreLang;
	}
	
	public String getInput() {
		return input;
	}
	
	public Integer getMaxLoc() {
		return maxLoc;
	}
	
	@Nullable
	public HCICoord getPos() {
		return pos;
	}
	
	/**
	 * Returns the live type list, which starts empty, so entries added to it change the request.
	 */
	public List<HCIOneFieldSearchRequestType> getType() {
		return type;
	}
	
	public void setIgnoreLang(Boolean value) {
		this.ignoreLang = value;
	}
	
	public void setInput(@NonNull String value) {
		this.input = value;
	}
	
	public void setMaxLoc(Integer value) {
		this.maxLoc = value;
	}
	
	public void setPos(HCICoord value) {
		this.pos = value;
	}
	
	public void setType(List<HCIOneFieldSearchRequestType> value) {
		this.type = value;
	}
	
}
