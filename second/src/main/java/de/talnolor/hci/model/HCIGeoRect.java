package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * Rechteckige geografische Region
 * 
 */
public class HCIGeoRect {
	/**
	 * Both corners start as null and have no default; a usable rectangle needs both setters, or
	 * both fields read in.
	 */
	@Expose
	private HCICoord llCrd;
	
	@Expose
	private HCICoord urCrd;

	/**
	 * Untere linke Ecke
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCICoord }
	 *     
	 */
	public HCICoord getLlCrd() {
		return llCrd;
	}
	
	/**
	 * Obere rechte Ecke
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCICoord }
	 *     
	 */
	public HCICoord getUrCrd() {
		return urCrd;
	}
	
	/**
	 * Sets the value of the llCrd property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCICoord }
	 *     
	 */
	public void setLlCrd(@NonNull HCICoord value) {
		// The setter does not compare llCrd with urCrd, so nothing keeps the lower-left corner
		// below and left of the upper-right corner.
		this.llCrd = value;
	}
	
	/**
	 * Sets the value of the urCrd property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCICoord }
	 *     
	 */
	public void setUrCrd(@NonNull HCICoord value) {
		this.urCrd = value;
	}
	
}
