package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import lib.json.mapping.annotations.JsonField;

/**
 * Pairs a user login request with its result for JSON mapping. Either side may be absent, so both
 * getters can return null.
 */
public class HCIService_UserLogin {

    @JsonField
    private HCIServiceRequest_UserLogin req;

    @JsonField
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
