package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Serialized;

public class HCIServiceRequest_NotificationStore extends HCIServiceRequest {
	@Serialized
	private HCINotification notification;
	
	
	public HCINotification getNotification() {
		return notification;
	}
	
	public void setNotification(@NonNull HCINotification value) {
		this.notification = value;
	}
	
}
