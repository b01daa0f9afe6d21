/*
 * Pairs a trip-search request with its result in one Gson-mapped holder. Each side is a plain
 * field that may be null, and nothing ties the two together beyond sharing this object.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIService_TripSearch {

    @Expose
    private HCIServiceRequest_TripSearch req;

    @Expose
    private HCIServiceResult_TripSearch res;

    @Nullable
    public HCIServiceRequest_TripSearch getReq() {
        return req;
    }

    @Nullable
    public HCIServiceResult_TripSearch getRes() {
        return res;
    }

    public void setReq(HCIServiceRequest_TripSearch req) {
        this.req = req;
    }

    public void setRes(HCIServiceResult_TripSearch res) {
        this.res = res;
    }
}
