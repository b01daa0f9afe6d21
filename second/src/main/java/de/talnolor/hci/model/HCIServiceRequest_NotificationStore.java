/*
 * Wraps one HCINotification for a store request; the field stays null until setNotification is
 * called, and getNotification returns it unchanged.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_NotificationStore extends HCIServiceRequest {
	@Expose
	private HCINotification notification;
	
	
	public HCINotification getNotification() {
		return notification;
	}
	
	public void setNotification(@NonNull HCINotification value) {
		this.notification = value;
	}
	
}
