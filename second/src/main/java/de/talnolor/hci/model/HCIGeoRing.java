package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Ringfoermige geografische Region
 * 
 */
public class HCIGeoRing {
	/**
	 * cCrd and maxDist have no default and stay null until set; only minDist falls back to 0.
	 */
	@Expose
	private HCICoord cCrd;
	
	@Expose
	private Integer maxDist;

	@DefaultValue("0")
	@Expose
	private Integer minDist = 0;

	/**
	 * Zentrum
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCICoord }
	 *     
	 */
	public HCICoord getCCrd() {
		return cCrd;
	}
	
	/**
	 * Radius
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMaxDist() {
		return maxDist;
	}
	
	/**
	 * Radius innerhalb dessen keine Geodaten benutzt werden
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMinDist() {
		return minDist;
	}
	
	/**
	 * Sets the value of the cCrd property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCICoord }
	 *     
	 */
	public void setCCrd(@NonNull HCICoord value) {
		this.cCrd = value;
	}
	
	/**
	 * Sets the value of the maxDist property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMaxDist(@NonNull Integer value) {
		// The setter does not check maxDist against minDist, so a ring whose inner radius exceeds
		// its outer radius can still be stored.
		this.maxDist = value;
	}
	
	/**
	 * Sets the value of the minDist property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMinDist(Integer value) {
		this.minDist = value;
	}
	
}
