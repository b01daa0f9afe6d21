package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Profil eines POI
 * 
 */
public class HCIGisProfile {
	@Expose
	private String attrExcl;
	
	@Expose
	private String attrIncl;
	
	/**
	 * cost and geometry are weights, not amounts; 0 is the default.
	 */
	@DefaultValue("0")
	@Expose
	private Integer cost = 0;

	@DefaultValue("0")
	@Expose
	private Integer durationOfStay = 0;

	/**
	 * enabled is false by default, so a new profile is switched off until setEnabled(true) is
	 * called.
	 */
	@DefaultValue("false")
	@Expose
	private Boolean enabled = false;

	@DefaultValue("0")
	@Expose
	private Integer geometry = 0;

	@DefaultValue("false")
	@Expose
	private Boolean linDistRouting = false;

	/**
	 * Units differ between fields: maxdist, mindist and radius are in metres, maxdur, waittime and
	 * durationOfStay in minutes, and speed in km/h.
	 */
	@DefaultValue("0")
	@Expose
	private Integer maxdist = 0;

	/**
	 * A walking time limit and a distance limit can both be set; for example maxdist 1000 with
	 * speed 5 takes about 12 minutes, so a maxdur of 10 is the tighter limit.
	 */
	@DefaultValue("0")
	@Expose
	private Integer maxdur = 0;

	/**
	 * The setters do not check mindist against maxdist; a mindist larger than maxdist is stored as
	 * given.
	 */
	@DefaultValue("0")
	@Expose
	private Integer mindist = 0;

	@DefaultValue("0")
	@Expose
	private Integer opt = 0;

	@DefaultValue("0")
	@Expose
	private Integer radius = 0;

	/**
	 * router and the attribute lists have no default and stay null until set.
	 */
	@Expose
	private String router;

	@DefaultValue("0")
	@Expose
	private Integer speed = 0;

	/**
	 * type is the only required field; it has no default and stays null until set.
	 */
	@Expose
	private HCIGisType type;
	
	@DefaultValue("0")
	@Expose
	private Integer waittime = 0;

	/**
	 * Liste der vom Standort zu vermeidenden Attribute (z.B. Treppe)
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getAttrExcl() {
		return attrExcl;
	}
	
	/**
	 * Liste der zu suchenden Attribute (z.B. Lift, rollstuhlgerecht)
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getAttrIncl() {
		return attrIncl;
	}
	
	/**
	 * Gewichtung der Kosten
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getCost() {
		// The boxed getters can return null after a setter is given null, even though the defaults
		// are non-null.
		return cost;
	}

	/**
	 * Standzeit des Fahrtzeuges in Minuten
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getDurationOfStay() {
		return durationOfStay;
	}

	/**
	 * Aktivierung/Deaktivierung des Modus
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean getEnabled() {
		return enabled;
	}

	/**
	 * Gewichtung der Abweichung
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getGeometry() {
		return geometry;
	}

	/**
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean getLinDistRouting() {
		return linDistRouting;
	}

	/**
	 * Maximale Gehdistanz in Metern
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMaxdist() {
		return maxdist;
	}

	/**
	 * Maximale Gehzeit in Minuten
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMaxdur() {
		return maxdur;
	}

	/**
	 * Minimale Gehdistanz in Metern
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMindist() {
		return mindist;
	}

	/**
	 * Prioritaet der Antwort
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getOpt() {
		return opt;
	}

	/**
	 * Umgebungsradius in Metern
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getRadius() {
		return radius;
	}

	/**
	 * Router
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	@Nullable
	public String getRouter() {
		return router;
	}

	/**
	 * Fussgaengergeschwindigkeit in km/h
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getSpeed() {
		return speed;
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
	 * Minimal Wartezeit in Minuten
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getWaittime() {
		return waittime;
	}

	/**
	 * Sets the value of the attrExcl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAttrExcl(String value) {
		// The list is stored as one string, and its separator is not checked here.
		this.attrExcl = value;
	}
	
	/**
	 * Sets the value of the attrIncl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAttrIncl(String value) {
		this.attrIncl = value;
	}
	
	/**
	 * Sets the value of the cost property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setCost(Integer value) {
		this.cost = value;
	}
	
	/**
	 * Sets the value of the durationOfStay property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setDurationOfStay(Integer value) {
		this.durationOfStay = value;
	}
	
	/**
	 * Sets the value of the enabled property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setEnabled(Boolean value) {
		this.enabled = value;
	}
	
	/**
	 * Sets the value of the geometry property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setGeometry(Integer value) {
		this.geometry = value;
	}
	
	/**
	 * Sets the value of the linDistRouting property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setLinDistRouting(Boolean value) {
		this.linDistRouting = value;
	}
	
	/**
	 * Sets the value of the maxdist property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMaxdist(Integer value) {
		this.maxdist = value;
	}
	
	/**
	 * Sets the value of the maxdur property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMaxdur(Integer value) {
		this.maxdur = value;
	}
	
	/**
	 * Sets the value of the mindist property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMindist(Integer value) {
		this.mindist = value;
	}
	
	/**
	 * Sets the value of the opt property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setOpt(Integer value) {
		this.opt = value;
	}
	
	/**
	 * Sets the value of the radius property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setRadius(Integer value) {
		this.radius = value;
	}
	
	/**
	 * Sets the value of the router property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setRouter(String value) {
		this.router = value;
	}
	
	/**
	 * Sets the value of the speed property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setSpeed(Integer value) {
		this.speed = value;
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
		this.type = value;
	}
	
	/**
	 * Sets the value of the waittime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setWaittime(Integer value) {
		this.waittime = value;
	}
	
}
