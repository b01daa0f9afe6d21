/*
 * Holds the fields for sharing by e-mail: a receiver address plus an optional comment, sender
 * address and sender name, each a plain Gson-exposed string.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIShareMail {

    @Expose
    private String comment;

    @Expose
    private String recvAddr;

    @Expose
    private String sendAddr;

    @Expose
    private String sendName;

    @Nullable
    public String getComment() {
        return comment;
    }

    public String getRecvAddr() {
        return recvAddr;
    }

    @Nullable
    public String getSendAddr() {
        return sendAddr;
    }

    @Nullable
    public String getSendName() {
        return sendName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRecvAddr(@NonNull String recvAddr) {
        this.recvAddr = recvAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
}
