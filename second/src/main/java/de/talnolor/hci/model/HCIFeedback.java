package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Bewertung/Kommentar
 * 
 */
public class HCIFeedback {
	@Expose
	private String date;
	
	@Expose
	private String jid;

	@Expose
	private String lid;
	
	@Expose
	private String photoUrl;
			
	@Expose
	private String place;
	
	@DefaultValue("U")
	@Expose
	private HCIUserRole rcvRole = HCIUserRole.U;

	@Expose
	private String rcvUId;

	@Expose
	private String text;

	@Expose
	private String time;
		
	@Expose
	private String uId;
	
	@Expose
	private HCICoord uPos;

	/**
	 * Datum
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getDate() {
		return date;
	}
	
	/**
	 * Fahrtnummer
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getJid() {
		return jid;
	}
	
	/**
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getLid() {
		return lid;
	}
	
	/**
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getPhotoUrl() {
		return photoUrl;
	}
	
	/**
	 * Ortsbezeichnung
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getPlace() {
		return place;
	}
	
	/**
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCIUserRole }
	 *     
	 */
	public HCIUserRole getRcvRole() {
		// This getter has no @Nullable because the field starts at U, but setRcvRole(null) can
		// still make it return null.
		return rcvRole;
	}

	/**
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getRcvUId() {
		return rcvUId;
	}
	
	/**
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getText() {
		return text;
	}

	/**
	 * Zeit
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getTime() {
		return time;
	}
	
	/**
	 * Identifikator Benutzer
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUId() {
		// This getter has no @Nullable, yet uId stays null until setUId is called or the field is
		// read in.
		return uId;
	}
	
	/**
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCICoord }
	 *     
	 */
	@Nullable
	public HCICoord getUPos() {
		return uPos;
	}
	
	/**
	 * Sets the value of the date property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDate(String value) {
		this.date = value;
	}
	
	/**
	 * Sets the value of the jid property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setJid(String value) {
		this.jid = value;
	}
	
	/**
	 * Sets the value of the lid property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLid(String value) {
		this.lid = value;
	}
	
	/**
	 * Sets the value of the photoUrl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPhotoUrl(String value) {
		this.photoUrl = value;
	}
	
	/**
	 * Sets the value of the place property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPlace(String value) {
		this.place = value;
	}
	
	/**
	 * Sets the value of the rcvRole property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCIUserRole }
	 *     
	 */
	public void setRcvRole(HCIUserRole value) {
		this.rcvRole = value;
	}
	
	/**
	 * Sets the value of the rcvUId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setRcvUId(String value) {
		this.rcvUId = value;
	}
	
	/**
	 * Sets the value of the text property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setText(String value) {
		this.text = value;
	}
	
	/**
	 * Sets the value of the time property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTime(String value) {
		this.time = value;
	}
	
	/**
	 * Sets the value of the uId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUId(@NonNull String value) {
		// The @NonNull here is only an annotation; the body does not check the argument, so a null
		// still gets stored.
		this.uId = value;
	}
	
	/**
	 * Sets the value of the uPos property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCICoord }
	 *     
	 */
	public void setUPos(HCICoord value) {
		this.uPos = value;
	}
	
}
