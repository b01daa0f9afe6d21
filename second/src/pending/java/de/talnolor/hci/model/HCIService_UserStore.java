package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import lib.json.mapping.annotations.JsonField;

/**
 * Pairs a user store request with its result for JSON mapping. Either side may be absent, so both
 * getters can return null.
 */
public class HCIService_UserStore {

    @JsonField
    private HCIServiceRequest_UserStore req;

    @JsonField
    private HCIServiceResult_UserStore res;

    @Nullable
    public HCIServiceRequest_UserStore getReq() {
        return req;
    }

    @Nullable
    public HCIServiceResult_UserStore getRes() {
        return res;
    }

    public void setReq(HCIServiceRequest_UserStore req) {
        this.req = req;
    }

    public void setRes(HCIServiceResult_UserStore res) {
        this.res = res;
    }
}
