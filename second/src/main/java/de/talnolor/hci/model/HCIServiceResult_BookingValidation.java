/*
 * Carries the booking result of a validation reply in one field, which is null until set or
 * deserialized.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_BookingValidation extends HCIServiceResult {

    @Expose private HCIBookingResult data;

    @Nullable
    public HCIBookingResult getData() { return data; }
    public void setData(HCIBookingResult value) { data = value; }

}
