/*
 * Carries one event as read from JSON: text fields, an icoX index, a free flag and a list of
 * HCIMessage entries, each reached through a getter and setter with no further logic.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

 public class HCIEvent {

	@Expose
	private String catOut;
	@Expose
	private String desc;
	@Expose
	private String descAdd;
	@Expose
	private String extEvtId;
	/**
	 * Starts as FALSE so the getter has a value when the JSON omits the key, since Gson builds
	 * this class through its no-arg constructor and keeps initializer values.
	 */
	@Expose
	@DefaultValue("false")
	private Boolean free = Boolean.FALSE;
	@Expose
	private Integer icoX;
	/**
	 * Starts empty, but setMsgL accepts any value, including null.
	 */
	@Expose
	private List<HCIMessage> msgL = new ArrayList<>();
	@Expose
	private String name;
	@Expose
	private String webview;

	public String getCatOut() {
		return catOut;
	}

	@Nullable
	public String getDesc() {
		return desc;
	}

	@Nullable
	public String getDescAdd() {
		return descAdd;
	}

	public String getExtEvtId() {
		return extEvtId;
	}

	public Boolean getFree() {
		return free;
	}

	@Nullable
	public Integer getIcoX() {
		return icoX;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds to it changes this event.
	 */
	public List<HCIMessage> getMsgL() {
		return msgL;
	}

	public String getName() {
		return name;
	}

	@Nullable
	public String getWebview() {
		return webview;
	}

	public void setCatOut(@NonNull String value) {
		this.catOut = value;
	}

	public void setDesc(String value) {
		this.desc = value;
	}

	public void setDescAdd(String value) {
		this.descAdd = value;
	}

	public void setExtEvtId(@NonNull String value) {
		this.extEvtId = value;
	}

	public void setFree(Boolean value) {
		this.free = value;
	}

	public void setIcoX(Integer value) {
		this.icoX = value;
	}

	public void setMsgL(List<HCIMessage> value) {
		this.msgL = value;
	}

	public void setName(@NonNull String value) {
		this.name = value;
	}

	public void setWebview(String value) {
		this.webview = value;
	}

}
