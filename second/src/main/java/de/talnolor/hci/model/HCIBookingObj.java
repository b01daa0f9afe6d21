package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * One bookable object (seat, vehicle) of a booking object group.
 */
public class HCIBookingObj {

    @Expose
    private String id;

    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
