/*
 * Holds the booking result of a service reply in one field, which stays null until a setter or
 * Gson assigns it.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_BookingData extends HCIServiceResult {

    @Expose private HCIBookingResult data;

    @Nullable
    public HCIBookingResult getData() { return data; }
    public void setData(HCIBookingResult value) { data = value; }

}
