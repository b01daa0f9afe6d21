package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Field;

/**
 * User-update result: a status plus the userId. Neither field has a default.
 */
public class HCIServiceResult_SubscrUserUpdate extends HCIServiceResult {

    @Field
    private HCISubscrResultStatus result;
    @Field
    private String userId;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

}
