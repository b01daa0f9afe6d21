/*
 * Maps a subscription user-update reply to its result status and user id, as plain fields with no
 * logic, both null until filled.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_SubscrUserUpdate extends HCIServiceResult {

    @Expose
    private HCISubscrResultStatus result;
    @Expose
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
