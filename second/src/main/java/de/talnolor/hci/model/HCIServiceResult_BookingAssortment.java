/*
 * Booking assortment result that carries one HCIBookingResult payload, which is null until setData
 * is called and is returned exactly as stored.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_BookingAssortment extends HCIServiceResult {

    @Expose
    private HCIBookingResult data;

    @Nullable
    public HCIBookingResult getData() {
        return this.data;
    }

    public void setData(HCIBookingResult data) {
        this.data = data;
    }
}
