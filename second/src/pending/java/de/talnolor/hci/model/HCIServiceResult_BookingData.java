package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.b;

/**
 * Result wrapper whose only payload is a booking result; it may be absent, so callers must
 * null-check getData().
 */
public class HCIServiceResult_BookingData extends HCIServiceResult {

    @b private HCIBookingResult data;

    /**
     * Stays null when the response carries no data; no default object is created.
     */
    @Nullable
    public HCIBookingResult getData() { return data; }
    public void setData(HCIBookingResult value) { data = value; }

}
