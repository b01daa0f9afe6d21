package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.b;

/**
 * Same shape as the booking-data result, reusing HCIBookingResult for the validation response.
 */
public class HCIServiceResult_BookingValidation extends HCIServiceResult {

    @b private HCIBookingResult data;

    /**
     * Null when the response carries no data; callers must check before use.
     */
    @Nullable
    public HCIBookingResult getData() { return data; }
    public void setData(HCIBookingResult value) { data = value; }

}
