/*
 * Pairs a user-login request with its result in one Gson-mapped holder. Either side may be null:
 * the getters return whatever was last set or read from JSON.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIService_UserLogin {

    @Expose
    private HCIServiceRequest_UserLogin req;

    @Expose
    private HCIServiceResult_UserLogin res;

    @Nullable
    public HCIServiceRequest_UserLogin getReq() {
        return req;
    }

    @Nullable
    public HCIServiceResult_UserLogin getRes() {
        return res;
    }

    public void setReq(HCIServiceRequest_UserLogin req) {
        this.req = req;
    }

    public void setRes(HCIServiceResult_UserLogin res) {
        this.res = res;
    }
}
