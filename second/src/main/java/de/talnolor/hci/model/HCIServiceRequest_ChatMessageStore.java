/*
 * Request body holding a single HCIChatMessage. It stays null until setMsg, whose parameter is
 * marked NonNull, stores one.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_ChatMessageStore extends HCIServiceRequest {
    @Expose
    private HCIChatMessage msg;

    public HCIChatMessage getMsg() {
        return this.msg;
    }

    public void setMsg(@NonNull HCIChatMessage msg) {
        this.msg = msg;
    }
}
