package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Serialized;

public class HCISubscrResultId {

    /**
     * Both fields start null; the non-null setters do not stop a fresh object from returning null.
     */
    @Serialized
    private String lastPush;

    @Serialized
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
