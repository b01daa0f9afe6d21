/*
 * Gathers the eco settings into one mutable Gson bean: aircraft fleet, electricity source, flight
 * feeder, flight and public-transport loads, vehicle class, engine and load, plus the car, flt and
 * optCarST switches. Each field starts at a value matching its DefaultValue annotation, so a new
 * instance carries those values until something assigns the field. Getters and setters pass values
 * straight through with no checks, so a setter can store null.
 */
package de.talnolor.hci.model;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIEcoParams {

    /**
     * This field is tagged for "NSB.1" only, as is elSrc. The default written here and the one in
     * DefaultValue must be kept in step by hand, since nothing in this class compares them.
     */
    @Versions("NSB.1")
    @DefaultValue("avg")
    @Expose
    private HCIEcoAircraftFleet airFleet = HCIEcoAircraftFleet.AVG;
    @Versions({"SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9"})
    @DefaultValue("true")
    @Expose
    private Boolean car = true;
    @Versions("NSB.1")
    @DefaultValue("std")
    @Expose
    private HCIEcoElectricitySource elSrc = HCIEcoElectricitySource.STD;
    /**
     * Of all the fields, only flt lists both "NSB.1" and the SBB versions.
     */
    @Versions({"NSB.1", "SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9"})
    @DefaultValue("true")
    @Expose
    private Boolean flt = true;
    /**
     * This field has no Versions annotation, and neither do ptLoad or the three vehicle fields.
     */
    @DefaultValue("both")
    @Expose
    private HCIEcoFlightFeeder fltFeed = HCIEcoFlightFeeder.BOTH;
    @Versions({"SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9"})
    @DefaultValue("avg")
    @Expose
    private HCIEcoFltLoad fltLoad = HCIEcoFltLoad.AVG;
    @Versions({"SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9"})
    @DefaultValue("false")
    @Expose
    private Boolean optCarST = false;
    @DefaultValue("avg")
    @Expose
    private HCIEcoPTLoad ptLoad = HCIEcoPTLoad.AVG;
    @DefaultValue("medium")
    @Expose
    private HCIEcoVehicleClass vhclCls = HCIEcoVehicleClass.MEDIUM;
    @DefaultValue("gas_conv")
    @Expose
    private HCIEcoVehicleEngine vhclEng = HCIEcoVehicleEngine.GAS_CONV;
    @DefaultValue("avg")
    @Expose
    private HCIEcoVehicleLoad vhclLoad = HCIEcoVehicleLoad.AVG;

    public HCIEcoAircraftFleet getAirFleet() {
        return airFleet;
    }

    public Boolean getCar() {
        return car;
    }

    public HCIEcoElectricitySource getElSrc() {
        return elSrc;
    }

    public Boolean getFlt() {
        return flt;
    }

    public HCIEcoFlightFeeder getFltFeed() {
        return fltFeed;
    }

    public HCIEcoFltLoad getFltLoad() {
        return fltLoad;
    }

    /**
     * Returns a Boolean object, so a caller that unboxes it after setOptCarST(null) gets a
     * NullPointerException; the same holds for getCar and getFlt.
     */
    public Boolean getOptCarST() {
        return optCarST;
    }

    public HCIEcoPTLoad getPtLoad() {
        return ptLoad;
    }

    public HCIEcoVehicleClass getVhclCls() {
        return vhclCls;
    }

    public HCIEcoVehicleEngine getVhclEng() {
        return vhclEng;
    }

    public HCIEcoVehicleLoad getVhclLoad() {
        return vhclLoad;
    }

    public void setAirFleet(HCIEcoAircraftFleet airFleet) {
        this.airFleet = airFleet;
    }

    public void setCar(Boolean car) {
        this.car = car;
    }

    public void setElSrc(HCIEcoElectricitySource elSrc) {
        this.elSrc = elSrc;
    }

    public void setFlt(Boolean flt) {
        this.flt = flt;
    }

    public void setFltFeed(HCIEcoFlightFeeder fltFeed) {
        this.fltFeed = fltFeed;
    }

    public void setFltLoad(HCIEcoFltLoad fltLoad) {
        this.fltLoad = fltLoad;
    }

    public void setOptCarST(Boolean optCarST) {
        this.optCarST = optCarST;
    }

    public void setPtLoad(HCIEcoPTLoad ptLoad) {
        this.ptLoad = ptLoad;
    }

    public void setVhclCls(HCIEcoVehicleClass vhclCls) {
        this.vhclCls = vhclCls;
    }

    public void setVhclEng(HCIEcoVehicleEngine vhclEng) {
        this.vhclEng = vhclEng;
    }

    public void setVhclLoad(HCIEcoVehicleLoad vhclLoad) {
        this.vhclLoad = vhclLoad;
    }
}
