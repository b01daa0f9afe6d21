package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Field;

/**
 * Notification result: it carries only the shared result status.
 */
public class HCIServiceResult_SubscrNotification extends HCIServiceResult {

    @Field
    private HCISubscrResultStatus result;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

}
