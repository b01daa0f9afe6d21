/*
 * Pairs a user-search request with its result in one Gson-mapped holder. Both fields start null
 * and are replaced only through their setters or by Gson.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIService_UserSearch {

    @Expose
    private HCIServiceRequest_UserSearch req;

    @Expose
    private HCIServiceResult_UserSearch res;

    @Nullable
    public HCIServiceRequest_UserSearch getReq() {
        return req;
    }

    @Nullable
    public HCIServiceResult_UserSearch getRes() {
        return res;
    }

    public void setReq(HCIServiceRequest_UserSearch req) {
        this.req = req;
    }

    public void setRes(HCIServiceResult_UserSearch res) {
        this.res = res;
    }
}
