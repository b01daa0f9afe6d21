/*
 * Maps a subscription user-create reply to a result status and a user id, both null until Gson or
 * the setters fill them.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_SubscrUserCreate extends HCIServiceResult {

    @Expose
    private HCISubscrResultStatus result;
    @Expose
    private String userId;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
