/*
 * Pairs a subscription id with a lastPush string, both null until set or filled by Gson. The
 * @NonNull on the setters is not checked at runtime.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCISubscrResultId {

    @Expose
    private String lastPush;

    @Expose
    private Integer subscrId;

    /**
     * get lastPush
     *
     * @return property value
     */
    public String getLastPush() {
        return lastPush;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public void setLastPush(@NonNull String value) {
        this.lastPush = value;
    }

    public void setSubscrId(@NonNull Integer value) {
        this.subscrId = value;
    }

}
