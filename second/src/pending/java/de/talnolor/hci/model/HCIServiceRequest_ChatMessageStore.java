package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Included;

/**
 * Parameters for ChatMessageStore; msg is required and holds the message to store.
 */
public class HCIServiceRequest_ChatMessageStore extends HCIServiceRequest {
    @Included
    private HCIChatMessage msg;

    public HCIChatMessage getMsg() {
        return this.msg;
    }

    public void setMsg(@NonNull HCIChatMessage msg) {
        this.msg = msg;
    }
}
