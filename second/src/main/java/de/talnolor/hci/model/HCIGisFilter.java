package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Ausgabeinformationen fuer POI-Objekte
 * 
 */
public class HCIGisFilter {
	/**
	 * meta is used as a regular expression on POI names; this class stores it as given and does
	 * not compile or check it.
	 */
	@Expose
	private String meta;
	
	@DefaultValue("U")
	@Expose
	private HCIGisFilterMode mode = HCIGisFilterMode.U;

	@Expose
	private HCIGisProfile profile;

	@Expose
	private HCIGisFilterType type;

	/**
	 * Regulaerer Ausdruck mit dem der Namen der POI gefiltert wird
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getMeta() {
		return meta;
	}
	
	/**
	 * Verwendung der konjunktiven oder disjunktiven Liste von Standortinformationen und Betreiber
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCIGisFilterMode }
	 *     
	 */
	public HCIGisFilterMode getMode() {
		// This getter has no @Nullable because mode starts at U; setMode(null) can still make it
		// return null.
		return mode;
	}

	/**
	 * Filter auf Basis des POI-Konfigurationsprofils
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCIGisProfile }
	 *     
	 */
	@Nullable
	public HCIGisProfile getProfile() {
		return profile;
	}
	
	/**
	 * Filtertyp
	 * 
	 * @return
	 *     possible object is
	 *     {@link HCIGisFilterType }
	 *     
	 */
	public HCIGisFilterType getType() {
		return type;
	}
	
	/**
	 * Sets the value of the meta property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setMeta(String value) {
		this.meta = value;
	}
	
	/**
	 * Sets the value of the mode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCIGisFilterMode }
	 *     
	 */
	public void setMode(HCIGisFilterMode value) {
		this.mode = value;
	}
	
	/**
	 * Sets the value of the profile property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCIGisProfile }
	 *     
	 */
	public void setProfile(HCIGisProfile value) {
		this.profile = value;
	}
	
	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HCIGisFilterType }
	 *     
	 */
	public void setType(@NonNull HCIGisFilterType value) {
		// @NonNull only marks intent here; the assignment runs for any argument.
		this.type = value;
	}
	
}
