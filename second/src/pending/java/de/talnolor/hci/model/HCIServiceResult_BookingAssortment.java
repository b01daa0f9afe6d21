package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.b;

/**
 * Result wrapper for a booking assortment.
 */
public class HCIServiceResult_BookingAssortment extends HCIServiceResult {

    @b
    private HCIBookingResult data;

    /**
     * Null until setData is called.
     */
    @Nullable
    public HCIBookingResult getData() {
        return this.data;
    }

    public void setData(HCIBookingResult data) {
        this.data = data;
    }
}
