/*
 * Exposes just the result status of a subscription status reply; the field is null until Gson or
 * setResult assigns it.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_SubscrStatus extends HCIServiceResult {

    @Expose
    private HCISubscrResultStatus result;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

}
