package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A recursive booking tree. A group holds objects, vehicles and nested groups, and the ALT, OPT
 * and SEQ flags say how its references combine.
 */
public class HCIBookingObjGroup {

    /**
     * true if the group contains references which are connected with a logic 'OR' (only a
     * part is needed for booking)
     * 
     */
    @DefaultValue("false")
    @Expose
    private Boolean ALT = false;

    /**
     * bookable objects
     * 
     */
    @Expose
    private List<HCIBookingObj> BOL = new ArrayList<HCIBookingObj>();

    /**
     * group of bookable objects
     * 
     */
    @Expose
    private List<HCIBookingObjGroup> BOGL = new ArrayList<HCIBookingObjGroup>();

    /**
     * vehicles which are getting booked by this group
     * 
     */
    @Expose
    private List<HCIBookingVehicle> BVL = new ArrayList<HCIBookingVehicle>();

    /**
     * this understanding is mostly comparable to a popup window
     * 
     */
    @Expose
    private List<String> DESCR = new ArrayList<String>();

    /**
     * true if the group contains references which are not mandatory
     * 
     */
    @DefaultValue("false")
    @Expose
    private Boolean OPT = false;

    /**
     * optional identification string
     * 
     */
    @Expose
    private String P;

    /**
     * price information
     * 
     */
    @Expose
    private HCIFarePrice PRC;

    /**
     * true if the group contains references which need to be booked in a defined order
     * 
     */
    @DefaultValue("false")
    @Expose
    private Boolean SEQ = false;

    /**
     * true if the group contains references which are connected with a logic 'OR' (only a
     * part is needed for booking)
     * 
     */
    public Boolean getALT() {
        // Returns the Boolean wrapper. Unboxing a null set via setALT throws NullPointerException.
        return ALT;
    }

    /**
     * group of bookable objects
     * 
     */
    public List<HCIBookingObjGroup> getBOGL() {
        // Every list getter returns the stored list itself, not a copy.
        return BOGL;
    }

    /**
     * bookable objects
     * 
     */
    public List<HCIBookingObj> getBOL() {
        return BOL;
    }

    /**
     * vehicles which are getting booked by this group
     * 
     */
    public List<HCIBookingVehicle> getBVL() {
        return BVL;
    }

    /**
     * this understanding is mostly comparable to a popup window
     * 
     */
    public List<String> getDESCR() {
        return DESCR;
    }

    /**
     * true if the group contains references which are not mandatory
     * 
     */
    public Boolean getOPT() {
        return OPT;
    }

    /**
     * optional identification string
     * 
     */
    @Nullable
    public String getP() {
        return P;
    }

    /**
     * price information
     * 
     */
    @Nullable
    public HCIFarePrice getPRC() {
        return PRC;
    }

    /**
     * true if the group contains references which need to be booked in a defined order
     * 
     */
    public Boolean getSEQ() {
        // True means the nested references must be booked in their listed order. The order of BOL
        // and BOGL therefore matters.
        return SEQ;
    }

    /**
     * true if the group contains references which are connected with a logic 'OR' (only a
     * part is needed for booking)
     * 
     */
    public void setALT(Boolean ALT) {
        this.ALT = ALT;
    }

    /**
     * group of bookable objects
     * 
     */
    public void setBOGL(List<HCIBookingObjGroup> BOGL) {
        this.BOGL = BOGL;
    }

    /**
     * bookable objects
     * 
     */
    public void setBOL(List<HCIBookingObj> BOL) {
        this.BOL = BOL;
    }

    /**
     * vehicles which are getting booked by this group
     * 
     */
    public void setBVL(List<HCIBookingVehicle> BVL) {
        this.BVL = BVL;
    }

    /**
     * this understanding is mostly comparable to a popup window
     * 
     */
    public void setDESCR(List<String> DESCR) {
        this.DESCR = DESCR;
    }

    /**
     * true if the group contains references which are not mandatory
     * 
     */
    public void setOPT(Boolean OPT) {
        this.OPT = OPT;
    }

    /**
     * optional identification string
     * 
     */
    public void setP(String p) {
        this.P = p;
    }

    /**
     * price information
     * 
     */
    public void setPRC(HCIFarePrice PRC) {
        this.PRC = PRC;
    }

    /**
     * true if the group contains references which need to be booked in a defined order
     * 
     */
    public void setSEQ(Boolean SEQ) {
        this.SEQ = SEQ;
    }

}
