package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

/**
 * Praeferenz fuer Start- oder Zielstandort
 * 
 */
public class HCIGisPreferredLocation {
	/**
	 * dLoc and sLoc are both optional; nothing here requires either one to be set.
	 */
	@Expose
	private HCILocation dLoc;
	
	@Expose
	private HCILocation sLoc;

	@Expose
	private HCIGisType type;

	/**
	 * Bevorzugter Zielpunkt (Location)
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCILocation }
	 *     
	 */
	@Nullable
	public HCILocation getDLoc() {
		return dLoc;
	}
	
	/**
	 * Bevorzugter Startpunkt (Location)
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCILocation }
	 *     
	 */
	@Nullable
	public HCILocation getSLoc() {
		return sLoc;
	}
	
	/**
	 * Filtertyp
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCIGisType }
	 *     
	 */
	public HCIGisType getType() {
		return type;
	}
	
	/**
	 * Sets the value of the dLoc property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCILocation }
	 *     
	 */
	public void setDLoc(HCILocation value) {
		this.dLoc = value;
	}
	
	/**
	 * Sets the value of the sLoc property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCILocation }
	 *     
	 */
	public void setSLoc(HCILocation value) {
		this.sLoc = value;
	}
	
	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCIGisType }
	 *     
	 */
	public void setType(@NonNull HCIGisType value) {
		// The annotation does not stop a null value; no check is made.
		this.type = value;
	}
	
}
