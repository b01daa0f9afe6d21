package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.Field;

/**
 * Login result. uId is null when the response does not include it.
 */
public class HCIServiceResult_UserLogin extends HCIServiceResult {

    @Field
    private String uId;

    @Nullable
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

}
