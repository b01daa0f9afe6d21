/*
 * Maps a subscription update reply to its result status, subscription id and user id, with
 * subscrId starting at 0 rather than null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceResult_SubscrUpdate extends HCIServiceResult {

    @Expose
    private HCISubscrResultStatus result;
    @DefaultValue("0")
    @Expose
    private Integer subscrId = 0;
    @Expose
    private String userId;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public String getUserId() {
        return userId;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setSubscrId(Integer subscrId) {
        this.subscrId = subscrId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

}
