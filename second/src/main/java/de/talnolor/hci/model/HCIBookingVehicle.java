package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Identification and extra named values for a vehicle booked by a group.
 */
public class HCIBookingVehicle {

    /**
     * depracted
     * 
     */
    @Expose
    private String VCO;

    /**
     * VehicleIdentification/Number
     * 
     */
    @Expose
    private String VEN;

    /**
     * Vehicle boarding place number
     * 
     */
    @Expose
    private String VEX;

    /**
     * named value list for additional vehicle specific information (e.g. VehicleGroup-) or
     * mapping on bookable products (e.g. "BONUSKGL" -> "2002" for bonus billing object)
     * 
     */
    @Expose
    private List<HCIFareNamedValue> VNV = new ArrayList<HCIFareNamedValue>();

    /**
     * depracted
     * 
     */
    @Nullable
    public String getVCO() {
        return VCO;
    }

    /**
     * VehicleIdentification/Number
     * 
     */
    @Nullable
    public String getVEN() {
        return VEN;
    }

    /**
     * Vehicle boarding place number
     * 
     */
    @Nullable
    public String getVEX() {
        return VEX;
    }

    /**
     * named value list for additional vehicle specific information (e.g. VehicleGroup-) or
     * mapping on bookable products (e.g. "BONUSKGL" -> "2002" for bonus billing object)
     * 
     */
    public List<HCIFareNamedValue> getVNV() {
        // Returns the live list. Entries added here become part of this vehicle.
        return VNV;
    }

    /**
     * depracted
     * 
     */
    public void setVCO(String VCO) {
        this.VCO = VCO;
    }

    /**
     * VehicleIdentification/Number
     * 
     */
    public void setVEN(String VEN) {
        this.VEN = VEN;
    }

    /**
     * Vehicle boarding place number
     * 
     */
    public void setVEX(String VEX) {
        this.VEX = VEX;
    }

    /**
     * named value list for additional vehicle specific information (e.g. VehicleGroup-) or
     * mapping on bookable products (e.g. "BONUSKGL" -> "2002" for bonus billing object)
     * 
     */
    public void setVNV(List<HCIFareNamedValue> VNV) {
        this.VNV = VNV;
    }

}
