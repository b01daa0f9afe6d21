/*
 * Pairs a booking assortment request with its result in one Gson-mapped object. Unlike the result
 * classes it extends nothing, and both halves start null, so either may be absent when read.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIService_BookingAssortment {

    @Expose
    private HCIServiceRequest_BookingAssortment req;
    @Expose
    private HCIServiceResult_BookingAssortment res;

    @Nullable
    public HCIServiceRequest_BookingAssortment getReq() {
        return req;
    }

    @Nullable
    public HCIServiceResult_BookingAssortment getRes() {
        return res;
    }

    public void setReq(HCIServiceRequest_BookingAssortment req) {
        this.req = req;
    }

    public void setRes(HCIServiceResult_BookingAssortment res) {
        this.res = res;
    }

}
