package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.Included;

/**
 * Parameters for BookingAssortment; every field is optional and date and flags are plain strings
 * passed through unchanged.
 */
public class HCIServiceRequest_BookingAssortment extends HCIServiceRequest {
    @Included
    private String date;
    @Included
    private String flags;
    @Included
    private String supplier;

    @Nullable
    public String getDate() {
        return this.date;
    }

    @Nullable
    public String getFlags() {
        return this.flags;
    }

    @Nullable
    public String getSupplier() {
        return this.supplier;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
