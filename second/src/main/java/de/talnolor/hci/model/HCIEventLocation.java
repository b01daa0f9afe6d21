/*
 * Holds eventX and locX integers with optional date and time strings kept exactly as received; all
 * access is plain getters and setters.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

 public class HCIEventLocation {

	@Expose
	private String date;
	@Expose
	private Integer eventX;
	@Expose
	private Integer locX;
	@Expose
	private String time;

	@Nullable
	public String getDate() {
		return date;
	}

	/**
	 * Boxed Integer with no initializer, so it is null until set, and unboxing it before then
	 * throws NullPointerException.
	 */
	public Integer getEventX() {
		return eventX;
	}

	public Integer getLocX() {
		return locX;
	}

	@Nullable
	public String getTime() {
		return time;
	}

	public void setDate(String value) {
		this.date = value;
	}

	public void setEventX(@NonNull Integer value) {
		this.eventX = value;
	}

	public void setLocX(@NonNull Integer value) {
		this.locX = value;
	}

	public void setTime(String value) {
		this.time = value;
	}

}
